/*
 * Builds a request carrying a username, an optional password, ttime and code.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class LoginRequestBean {

    private String username;
    private String password;
    private String ttime;
    private String code;

    /**
     * Leaves password null and stamps ttime with the current time.
     */
    public LoginRequestBean(String username) {
        this.username = username;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * Takes ttime from the caller instead of DateUtil, so the caller decides which time is sent.
     */
    public LoginRequestBean(String username, String password, String ttime) {
        this.username = username;
        this.password = password;
        this.ttime = ttime;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
