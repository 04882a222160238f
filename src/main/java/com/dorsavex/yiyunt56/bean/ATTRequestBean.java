/*
 * Carries a follow request from username to czuser, with ttime stamped from DateUtil when it is
 * constructed. Only code can change afterwards, through setCode, and there are no getters.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Follow / unfollow request: username follows czuser.
 */
public class ATTRequestBean {

    private String username;
    private String czuser;
    private String ttime;
    private String code;

    public ATTRequestBean(String userId, String targetId) {
        this.username = userId;
        this.czuser = targetId;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
