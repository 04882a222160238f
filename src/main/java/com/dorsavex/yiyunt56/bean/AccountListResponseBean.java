/*
 * Holds the result of a balance transactions request: errcode, msg and a list of entries with xm,
 * je and ttime. The class exposes getters only. AccountAdapter calls getList().size() directly, so
 * the list has to be non-null by the time the bean reaches it.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

/**
 * Balance transactions; the list entries are read by AccountAdapter.
 */
public class AccountListResponseBean {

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

    public static class ListBean {

        private String xm;
        private String je;
        private String ttime;

        public String getXm() {
            return xm;
        }

        public String getJe() {
            return je;
        }

        public String getTtime() {
            return ttime;
        }
    }
}
