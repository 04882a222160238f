/*
 * Builds a request that pairs a carfbid with a tid, both stored as given, with ttime stamped at
 * construction and code set later.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class OrderNumberRequestBean {

    private String carfbid;
    private String tid;
    private String ttime;
    private String code;

    public OrderNumberRequestBean(String carfbid, String tid) {
        this.carfbid = carfbid;
        this.tid = tid;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
