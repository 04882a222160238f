/*
 * Builds a request that carries name, tel, idcard and bankcard exactly as given, with no checks on
 * format or emptiness; ttime is set at construction.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Bank card verification.
 */
public class CertifiedMoneyRequestBean {

    private String username;
    private String name;
    private String tel;
    private String idcard;
    private String bankcard;
    private String ttime;
    private String code;

    public CertifiedMoneyRequestBean(String username, String name, String tel, String idcard, String bankcard) {
        this.username = username;
        this.name = name;
        this.tel = tel;
        this.idcard = idcard;
        this.bankcard = bankcard;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * Call this after construction; until then code is null.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
