/*
 * Holds a reply with errcode, msg and a list of entries tied to orders; all fields are filled by
 * reflection and read through getters.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class LogisticResponseBean {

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
     * One entry: orderid, tid, a mess text, a head image and a ttime, all strings that read as
     * null if the reply omitted them.
     */
    public static class ListBean {

        private String orderid;
        private String tid;
        private String mess;
        private String headimg;
        private String ttime;

        public String getOrderid() {
            return orderid;
        }

        public String getTid() {
            return tid;
        }

        public String getMess() {
            return mess;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getTtime() {
            return ttime;
        }
    }
}
