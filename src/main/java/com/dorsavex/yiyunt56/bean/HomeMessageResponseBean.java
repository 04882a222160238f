/*
 * Holds a reply with errcode, msg and a list of message items. The fields are set by reflection,
 * and the getters return null for anything the reply left out.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class HomeMessageResponseBean {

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
     * One item: biaoti, bz, an image and a url, all strings.
     */
    public static class ListBean {

        private String biaoti;
        private String bz;
        private String image;
        private String url;

        public String getBiaoti() {
            return biaoti;
        }

        public String getBz() {
            return bz;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
