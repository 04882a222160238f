package com.dorsavex.yiyunt56.bean;

import java.util.List;

/**
 * Chayg reply: the owner's employee accounts (username, password, tid).
 */
public class EmployeeListResponseBean {

    private String errcode;
    private String msg;
    private List<AddEmployeeRequestBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddEmployeeRequestBean> getList() {
        return list;
    }
}
