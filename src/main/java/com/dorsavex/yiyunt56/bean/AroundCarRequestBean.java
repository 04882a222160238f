package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Page of car sources near latitude/longitude, filtered by the start/end regions, car type and
 * radius (fangyuan). sx is the same filter flag FilterRequestBean always sends as "1".
 */
public class AroundCarRequestBean {

    private String username;
    private String page;
    private String cprovince;
    private String ccity;
    private String dprovince;
    private String dcity;
    private String cartype;
    private String latitude;
    private String longitude;
    private String fangyuan;
    private String sx;
    private String ttime;
    private String code;

    public AroundCarRequestBean(String username, String page, String cprovince, String ccity, String dprovince, String dcity, String cartype, String latitude, String longitude, String fangyuan, String sx) {
        this.username = username;
        this.page = page;
        this.cprovince = cprovince;
        this.ccity = ccity;
        this.dprovince = dprovince;
        this.dcity = dcity;
        this.cartype = cartype;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fangyuan = fangyuan;
        this.sx = sx;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
