/*
 * Holds a reply with errcode, msg and four summary values je, dd, pl and yyd, all strings set by
 * reflection and read through getters.
 */
package com.dorsavex.yiyunt56.bean;

public class MineResponseBean {

    private String errcode;
    private String msg;
    private String je;
    private String dd;
    private String pl;
    private String yyd;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getJe() {
        return je;
    }

    public String getDd() {
        return dd;
    }

    public String getPl() {
        return pl;
    }

    public String getYyd() {
        return yyd;
    }
}
