/*
 * Builds a request carrying a username and a status string used as given, stamped with ttime at
 * construction; code stays null until setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class OrderRequestBean {

    private String username;
    private String status;
    private String ttime;
    private String code;

    public OrderRequestBean(String username, String status) {
        this.username = username;
        this.status = status;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
