/*
 * Carries an appeal on order tid from username to sendtoperson, with text, picture urls and a
 * status. ttime is stamped from DateUtil at construction, and code is set afterwards through
 * setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Appeal on the order tid; imgurl is a comma list of picture urls.
 */
public class AppealRequestBean {

    /**
     * Every field except code is fixed by the constructor; there are no getters.
     */
    private String username;
    private String tid;
    private String sendtoperson;
    private String content;
    private String imgurl;
    private String status;
    private String ttime;
    private String code;

    public AppealRequestBean(String username, String tid, String sendtoperson, String content, String imgurl, String status) {
        this.username = username;
        this.tid = tid;
        this.sendtoperson = sendtoperson;
        this.content = content;
        this.imgurl = imgurl;
        this.status = status;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
