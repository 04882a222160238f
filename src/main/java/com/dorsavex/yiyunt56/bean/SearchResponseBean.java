package com.dorsavex.yiyunt56.bean;

import java.util.List;

/**
 * Reply of CHAHWINFO: the products whose name or alias holds the searched text.
 */
public class SearchResponseBean {

    private String errcode;
    private String msg;
    private List<ProductBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductBean> getList() {
        return list;
    }
}
