/*
 * Holds a reply with prepayid, noncestr, timestamp and sign as strings, and no errcode or msg; the
 * fields are filled only by reflection.
 */
package com.dorsavex.yiyunt56.bean;

public class PayResponseBean {

    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
