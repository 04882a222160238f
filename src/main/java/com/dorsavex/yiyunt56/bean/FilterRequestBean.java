/*
 * Request payload for a filtered search. It carries cf and dd coordinate strings, fangyuan and
 * cartype, a fixed sx, and a timestamp taken from DateUtil.getCurrectTime() at construction. code
 * is assigned only through setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class FilterRequestBean {

    /**
     * The six String parameters are bound by position: the cf pair, the dd pair, fangyuan, then
     * cartype. Swapping two of them still compiles and sends the values under the wrong names.
     */
    public FilterRequestBean(String cfjingdu, String cfweidu, String ddjingdu, String ddweidu, String fangyuan, String cartype) {
        this.cfjingdu = cfjingdu;
        this.cfweidu = cfweidu;
        this.ddjingdu = ddjingdu;
        this.ddweidu = ddweidu;
        this.fangyuan = fangyuan;
        this.cartype = cartype;
        // sx is "1" for every instance. It has no getter or setter, so nothing in this class can
        // change or read it.
        this.sx = "1";
        this.ttime = DateUtil.getCurrectTime();

    }

    private String cfjingdu;
    private String cfweidu;
    private String ddjingdu;
    private String ddweidu;
    private String fangyuan;
    private String cartype;
    private String sx;
    private String ttime;
    public String getCfjingdu() {
        return cfjingdu;
    }

    public void setCfjingdu(String cfjingdu) {
        this.cfjingdu = cfjingdu;
    }

    public String getCfweidu() {
        return cfweidu;
    }

    public void setCfweidu(String cfweidu) {
        this.cfweidu = cfweidu;
    }

    public String getDdjingdu() {
        return ddjingdu;
    }

    public void setDdjingdu(String ddjingdu) {
        this.ddjingdu = ddjingdu;
    }

    public String getDdweidu() {
        return ddweidu;
    }

    public void setDdweidu(String ddweidu) {
        this.ddweidu = ddweidu;
    }

    public String getFangyuan() {
        return fangyuan;
    }

    public void setFangyuan(String fangyuan) {
        this.fangyuan = fangyuan;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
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
     * Null after construction; set it with setCode when needed.
     */
    private String code;


}
