/*
 * Builds a request naming czuser and username. The constructor takes czuser first, unlike
 * CarDetailsRequestBean, so watch the argument order when moving between them.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Header info of czuser as seen by username.
 */
public class HeadInfoRequestBean {

    private String czuser;
    private String username;
    private String ttime;
    private String code;

    public HeadInfoRequestBean(String czuser, String username) {
        this.czuser = czuser;
        this.username = username;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
