/*
 * Holds an errcode and msg pair with no setters; the fields are set by reflection.
 */
package com.dorsavex.yiyunt56.bean;

public class CommonResponseBean {

    private String errcode;
    private String msg;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }
}
