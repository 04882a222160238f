/*
 * Builds a request that pairs a username with a new tel, stamped with ttime at construction; code
 * remains null until setCode is called.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class ChangePhoneRequestBean {

    private String username;
    private String tel;
    private String ttime;
    private String code;

    public ChangePhoneRequestBean(String username, String tel) {
        this.username = username;
        this.tel = tel;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
