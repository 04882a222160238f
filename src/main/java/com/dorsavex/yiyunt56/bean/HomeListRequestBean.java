/*
 * Builds a paged request in which page is a string, so the caller formats the page number; ttime
 * is stamped at construction and code is set later.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class HomeListRequestBean {

    private String username;
    private String page;
    private String ttime;
    private String code;

    public HomeListRequestBean(String username, String page) {
        this.username = username;
        this.page = page;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
