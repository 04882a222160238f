/*
 * Builds a request that pairs a username with je as a string, neither parsed nor range-checked
 * here; ttime is set at construction and code later.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Withdraws je from the balance.
 */
public class ExtractRequestBean {

    private String username;
    private String je;
    private String ttime;
    private String code;

    public ExtractRequestBean(String username, String je) {
        this.username = username;
        this.je = je;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
