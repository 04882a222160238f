/*
 * Builds a request carrying one tid; ttime is stamped at construction and code stays null until
 * setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class OrderDetailsRequestBean {

    private String tid;
    private String ttime;
    private String code;

    public OrderDetailsRequestBean(String tid) {
        this.tid = tid;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
