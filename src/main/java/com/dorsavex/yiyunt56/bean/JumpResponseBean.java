/*
 * Holds a reply that adds a status string to errcode and msg; no field is assigned in this code.
 */
package com.dorsavex.yiyunt56.bean;

public class JumpResponseBean {

    private String errcode;
    private String msg;
    private String status;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
