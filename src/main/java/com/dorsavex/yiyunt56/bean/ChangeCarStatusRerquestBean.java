/*
 * Request payload for one order's weights and photo references at a single stage. The
 * eight-argument constructor sends its six values into either the cf-prefixed fields or the
 * dd-prefixed fields, so a freshly built instance carries only one group and the other stays null
 * until its setters run. Both constructors stamp ttime from DateUtil.getCurrectTime(). code is set
 * only through setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class ChangeCarStatusRerquestBean {
    /**
     * The accessors for both groups work whatever stage was given, so setters can fill the group
     * the constructor skipped.
     */
    public String getCfpzl() {
        return cfpzl;
    }

    public void setCfpzl(String cfpzl) {
        this.cfpzl = cfpzl;
    }

    public String getCfmzl() {
        return cfmzl;
    }

    public void setCfmzl(String cfmzl) {
        this.cfmzl = cfmzl;
    }

    public String getCfjzl() {
        return cfjzl;
    }

    public void setCfjzl(String cfjzl) {
        this.cfjzl = cfjzl;
    }

    public String getCfbdphoto() {
        return cfbdphoto;
    }

    public void setCfbdphoto(String cfbdphoto) {
        this.cfbdphoto = cfbdphoto;
    }

    public String getCfqfphoto() {
        return cfqfphoto;
    }

    public void setCfqfphoto(String cfqfphoto) {
        this.cfqfphoto = cfqfphoto;
    }

    public String getCfcarlianphoto() {
        return cfcarlianphoto;
    }

    public void setCfcarlianphoto(String cfcarlianphoto) {
        this.cfcarlianphoto = cfcarlianphoto;
    }

    public String getDdpzl() {
        return ddpzl;
    }

    public void setDdpzl(String ddpzl) {
        this.ddpzl = ddpzl;
    }

    public String getDdmzl() {
        return ddmzl;
    }

    public void setDdmzl(String ddmzl) {
        this.ddmzl = ddmzl;
    }

    public String getDdjzl() {
        return ddjzl;
    }

    public void setDdjzl(String ddjzl) {
        this.ddjzl = ddjzl;
    }

    public String getDdbdphoto() {
        return ddbdphoto;
    }

    public void setDdbdphoto(String ddbdphoto) {
        this.ddbdphoto = ddbdphoto;
    }

    public String getDdqfphoto() {
        return ddqfphoto;
    }

    public void setDdqfphoto(String ddqfphoto) {
        this.ddqfphoto = ddqfphoto;
    }

    public String getDdcarlianphoto() {
        return ddcarlianphoto;
    }

    public void setDdcarlianphoto(String ddcarlianphoto) {
        this.ddcarlianphoto = ddcarlianphoto;
    }

    public String getTtime() {
        return ttime;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * stage picks the group by substring match. "start", or any text containing it such as
     * "restart", fills the cf fields; "end" or "" fills the dd fields. A null stage throws
     * NullPointerException before any field is set. The parameters keep their cf names even when
     * their values land in dd fields.
     */
    public ChangeCarStatusRerquestBean(String orderid,String cfpzl, String cfmzl, String cfjzl, String cfbdphoto, String cfqfphoto, String cfcarlianphoto,String stage) {
        if (stage.contains("start")){
            this.cfpzl = cfpzl;
            this.cfmzl = cfmzl;
            this.cfjzl = cfjzl;
            this.cfbdphoto = cfbdphoto;
            this.cfqfphoto = cfqfphoto;
            this.cfcarlianphoto = cfcarlianphoto;
        }else{
            this.ddpzl = cfpzl;
            this.ddmzl = cfmzl;
            this.ddjzl = cfjzl;
            this.ddbdphoto = cfbdphoto;
            this.ddqfphoto = cfqfphoto;
            this.ddcarlianphoto = cfcarlianphoto;
        }
        this.orderid = orderid;
        this.ttime = DateUtil.getCurrectTime();
    }
    /**
     * Carries only orderid and the timestamp; every weight and photo field stays null.
     */
    public ChangeCarStatusRerquestBean(String orderid) {
        this.orderid = orderid;
        this.ttime = DateUtil.getCurrectTime();
    }
    /**
     * Neither constructor sets this; assign it through setCode.
     */
    private String code;
    private  String ttime;
    private String cfpzl;    //发车皮重
    private String cfmzl;    //发车毛重
    private String cfjzl;    //发车净重
    private String cfbdphoto;    //发车平台磅单照片
    private String cfqfphoto;    //发车地磅签发单照片
    private String cfcarlianphoto;    //发车车辆正脸照片
    private String ddpzl;    //到达皮重
    private String ddmzl;    //到达毛重
    private String ddjzl;    //到达净重
    private String ddbdphoto;    //到达平台磅单照片
    private String ddqfphoto;    //到达平地磅签发单照片
    private String ddcarlianphoto;    //到达车辆正脸照片

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    private String orderid;

}
