/*
 * Request holding a username and a type, with ttime stamped from DateUtil.getCurrectTime() at
 * construction. code stays null until setCode is called.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class ReturnMyRequestBean {

    private String username;
    private String type;
    private String ttime;
    private String code;

    public ReturnMyRequestBean(String username, String type) {
        this.username = username;
        this.type = type;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
