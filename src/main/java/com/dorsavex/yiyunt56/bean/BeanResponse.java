/*
 * Holds a read-only reply whose private fields have no setter or constructor, so they are set by
 * reflection. They are read back through getters that return null for anything left unset.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

/**
 * My points (wdyyd) and capacity value (wdydz), and the points ranking.
 */
public class BeanResponse {

    private String errcode;
    private String msg;
    private String wdyyd;
    private String wdydz;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getWdyyd() {
        return wdyyd;
    }

    public String getWdydz() {
        return wdydz;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ranking row holding a head image, a name and yyd, all kept as strings and never parsed
     * here.
     */
    public static class ListBean {

        private String headimg;
        private String name;
        private String yyd;

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getYyd() {
            return yyd;
        }
    }
}
