/*
 * Holds a reply with errcode, msg and a list of image/url pairs. Nothing here assigns the fields,
 * so they are filled by reflection and read back through the getters.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class BannnerResponseBean {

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
     * Returns null if the list was never filled in, so check it before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
