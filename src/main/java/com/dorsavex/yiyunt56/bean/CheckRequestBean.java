/*
 * Builds a request that sends a message for a tid. Both are stored as given, ttime is stamped at
 * construction and code is set later.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class CheckRequestBean {

    private String tid;
    private String message;
    private String ttime;
    private String code;

    public CheckRequestBean(String tid, String message) {
        this.tid = tid;
        this.message = message;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
