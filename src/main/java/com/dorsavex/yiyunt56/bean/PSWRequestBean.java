/*
 * Builds a request carrying username, password and validCode as plain strings; ttime is taken at
 * construction and code stays null until setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class PSWRequestBean {

    private String username;
    private String password;
    private String validCode;
    private String ttime;
    private String code;

    public PSWRequestBean(String username, String password, String validCode) {
        this.username = username;
        this.password = password;
        this.validCode = validCode;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
