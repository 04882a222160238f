/*
 * Builds a request carrying one tid, with ttime set at construction and code null until setCode is
 * called.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class LookBiddingRequestBean {

    private String tid;
    private String ttime;
    private String code;

    public LookBiddingRequestBean(String tid) {
        this.tid = tid;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
