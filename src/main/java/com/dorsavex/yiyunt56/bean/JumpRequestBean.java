/*
 * Builds a request carrying a single carfbid, with ttime stamped at construction and code left
 * null until setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class JumpRequestBean {

    private String carfbid;
    private String ttime;
    private String code;

    public JumpRequestBean(String carfbid) {
        this.carfbid = carfbid;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
