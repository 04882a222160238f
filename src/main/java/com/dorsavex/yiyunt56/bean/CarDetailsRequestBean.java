/*
 * Builds a request naming two accounts. ttime is taken once at construction, so a reused instance
 * keeps its first time, and code stays null until setCode runs.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Car sources published by czuser, asked by username.
 */
public class CarDetailsRequestBean {

    private String username;
    private String czuser;
    private String ttime;
    private String code;

    public CarDetailsRequestBean(String username, String czuser) {
        this.username = username;
        this.czuser = czuser;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
