/*
 * Holds a reply with errcode, msg and a list of account entries, filled by reflection and read
 * through getters.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;
import java.util.List;

public class MyFollowResponseBean {

    private String errcode;
    private String msg;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implements Serializable, so an entry can go through Java serialization on its own, while the
     * outer reply cannot.
     */
    public static class ListBean implements Serializable {

        private String username;
        private String name;
        private String headimg;
        private String company;

        public String getUsername() {
            return username;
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
    }
}
