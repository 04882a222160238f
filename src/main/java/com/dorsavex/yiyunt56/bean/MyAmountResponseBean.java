/*
 * Holds a reply with an amount as a string beside errcode and msg; callers parse it if they need a
 * number.
 */
package com.dorsavex.yiyunt56.bean;

public class MyAmountResponseBean {

    private String errcode;
    private String msg;
    private String amount;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getAmount() {
        return amount;
    }
}
