/*
 * Holds a reply with errcode, msg, and a name, headimg and company at the top level, plus a list
 * of rows, all filled by reflection.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class MyFollowDetailsResponseBean {

    private String errcode;
    private String msg;
    /**
     * These three fields sit beside errcode rather than inside the list, so they are read once per
     * reply.
     */
    private String name;
    private String headimg;
    private String company;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getCompany() {
        return company;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row: tid, price and starttime, kept as strings with no parsing here.
     */
    public static class ListBean {

        private String tid;
        private String price;
        private String starttime;

        public String getTid() {
            return tid;
        }

        public String getPrice() {
            return price;
        }

        public String getStarttime() {
            return starttime;
        }
    }
}
