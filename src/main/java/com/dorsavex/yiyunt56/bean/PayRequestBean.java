/*
 * Builds a payment request, either from an orderid alone or with full details. It implements
 * Serializable, so a whole instance can be serialized.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

import java.io.Serializable;

public class PayRequestBean implements Serializable {

    private String username;
    private String orderid;
    private String je;
    private String product;
    private String password;
    private String type;
    private String ttime;
    private String code;

    /**
     * Only orderid and ttime are set; username, je, product, password and type remain null.
     */
    public PayRequestBean(String orderid) {
        this.orderid = orderid;
        this.ttime = DateUtil.getCurrectTime();
    }

    public PayRequestBean(String username, String orderid, String je, String product, String password, String type) {
        this.username = username;
        this.orderid = orderid;
        this.je = je;
        this.product = product;
        this.password = password;
        this.type = type;
        this.ttime = DateUtil.getCurrectTime();
    }

    public String getOrderid() {
        return orderid;
    }

    /**
     * Lets a password be added after construction, for instance on an instance built from an
     * orderid alone.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
