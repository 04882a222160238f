/*
 * Builds a request carrying feedback content, a username and an imgurl string, all stored as given
 * with no null check; ttime is stamped when built and code by setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class FeedBackRequestBean {

    private String content;
    private String username;
    private String imgurl;
    private String ttime;
    private String code;

    public FeedBackRequestBean(String content, String username, String imgurl) {
        this.content = content;
        this.username = username;
        this.imgurl = imgurl;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
