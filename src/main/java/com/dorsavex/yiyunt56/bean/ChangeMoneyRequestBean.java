/*
 * Builds a request that ties an orderid and a tid to a new jg. The price stays a string and is
 * neither parsed nor checked here.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Changes the price (jg) of an order.
 */
public class ChangeMoneyRequestBean {

    private String orderid;
    private String tid;
    private String jg;
    private String ttime;
    private String code;

    public ChangeMoneyRequestBean(String orderid, String tid, String jg) {
        this.orderid = orderid;
        this.tid = tid;
        this.jg = jg;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * code starts as null and is set only here.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
