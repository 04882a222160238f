/*
 * Builds a request holding only a type string, plus a ttime from construction and a code set
 * afterwards through setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class HomeHYZXRequestBean {

    private String type;
    private String ttime;
    private String code;

    public HomeHYZXRequestBean(String type) {
        this.type = type;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
