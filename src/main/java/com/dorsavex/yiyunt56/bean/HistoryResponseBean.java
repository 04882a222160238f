/*
 * Holds a reply with errcode, msg and a list of history rows, filled by reflection since nothing
 * here assigns the fields.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class HistoryResponseBean {

    private String errcode;
    private String msg;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null if the reply carried no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row: xm, yyd and a ttime, all kept as strings.
     */
    public static class ListBean {

        private String xm;
        private String yyd;
        private String ttime;

        public String getXm() {
            return xm;
        }

        public String getYyd() {
            return yyd;
        }

        public String getTtime() {
            return ttime;
        }
    }
}
