/*
 * Builds a company verification request: owner username, company and legal names, a
 * province/city/area address, contact details, three picture values and bank account data.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Company verification: pic1 business licence, pic2 dangerous-goods permit, pic3 account-opening
 * permit.
 */
public class CompanyCertifiedRequestBean {

    private String username;
    private String company;
    private String legalname;
    private String province;
    private String city;
    private String area;
    private String address;
    private String contacts;
    private String contactphone;
    private String pic1;
    private String pic2;
    private String bankname;
    private String banknumber;
    private String pic3;
    private String accountname;
    private String ttime;
    private String code;

    /**
     * Fifteen strings are taken in a fixed positional order, with pic3 placed after banknumber
     * rather than beside pic1 and pic2. Swapping two adjacent arguments still compiles but sends
     * the wrong data.
     */
    public CompanyCertifiedRequestBean(String username, String company, String legalname, String province, String city, String area, String address, String contacts, String contactphone, String pic1, String pic2, String bankname, String banknumber, String pic3, String accountname) {
        this.username = username;
        this.company = company;
        this.legalname = legalname;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.contacts = contacts;
        this.contactphone = contactphone;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.bankname = bankname;
        this.banknumber = banknumber;
        this.pic3 = pic3;
        this.accountname = accountname;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * code is not part of the constructor and stays null until this is called, while ttime is
     * already fixed from when the object was built.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
