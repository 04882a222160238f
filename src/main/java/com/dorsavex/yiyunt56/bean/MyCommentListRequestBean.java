/*
 * Builds a paged request for a username with a type, page and pagesize, all strings; ttime is
 * stamped at construction and code is set afterwards.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class MyCommentListRequestBean {

    private String username;
    private String type;
    private String page;
    private String pagesize;
    private String ttime;
    private String code;

    /**
     * page comes before pagesize in the argument list, and both are strings.
     */
    public MyCommentListRequestBean(String username, String type, String page, String pagesize) {
        this.username = username;
        this.type = type;
        this.page = page;
        this.pagesize = pagesize;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
