/*
 * Request pairing a username with a headimg value. ttime is stamped from DateUtil.getCurrectTime()
 * when the object is constructed, and code stays null until setCode sets it.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class UpdateImageRequestBean {

    private String username;
    private String headimg;
    private String ttime;
    private String code;

    public UpdateImageRequestBean(String username, String headimg) {
        this.username = username;
        this.headimg = headimg;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
