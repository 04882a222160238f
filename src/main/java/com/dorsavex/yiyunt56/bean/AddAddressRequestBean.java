/*
 * Carries the fields needed to save an address, with ttime stamped from DateUtil at construction
 * and code set afterwards through setCode. The two constructors differ only in tid: the
 * nine-argument one leaves tid null for a new address, while the ten-argument one sets it to name
 * the address to edit, for example AddressResponseBean.ListBean.getTid(). The fields have no
 * getters.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

import java.io.Serializable;

/**
 * Adds an address (tid null) or edits the address tid.
 */
public class AddAddressRequestBean implements Serializable {

    private String username;
    private String tid;
    private String contacts;
    private String contactphone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String latitude;
    private String longitude;
    private String ttime;
    private String code;

    public AddAddressRequestBean(String username, String contacts, String contactphone, String province, String city, String area, String address, String latitude, String longitude) {
        this.username = username;
        this.contacts = contacts;
        this.contactphone = contactphone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        // Stamped at construction, so a bean built early and sent later carries the construction
        // time, not the send time.
        this.ttime = DateUtil.getCurrectTime();
    }

    public AddAddressRequestBean(String username, String tid, String contacts, String contactphone, String province, String city, String area, String address, String latitude, String longitude) {
        this.username = username;
        this.tid = tid;
        this.contacts = contacts;
        this.contactphone = contactphone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
