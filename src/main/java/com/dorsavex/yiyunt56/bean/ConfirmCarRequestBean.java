/*
 * Request payload confirming a car and its crew for a tid: a zbuser, the car id, three driver
 * values and three supercargo values. The two constructors differ only in jg, and both stamp ttime
 * from DateUtil.getCurrectTime(). Neither constructor sets type or code, so each stays null until
 * its setter runs.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class ConfirmCarRequestBean {
    /**
     * The nine String parameters are bound by position. The driver trio comes before the
     * supercargo trio, each in name, tel, id order, and swapping any two still compiles. jg stays
     * null here.
     */
    public ConfirmCarRequestBean(String zbuser, String carid, String tid, String drivert, String drivertel, String driverid, String supercargo, String supercargotel, String supercargoid) {
        this.zbuser = zbuser;
        this.carid = carid;
        this.tid = tid;
        this.drivert = drivert;
        this.drivertel = drivertel;
        this.driverid = driverid;
        this.supercargo = supercargo;
        this.supercargotel = supercargotel;
        this.supercargoid = supercargoid;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * This is the only way to set jg. It has no getter or setter, so the value cannot be read back
     * through this class.
     */
    public ConfirmCarRequestBean(String zbuser, String carid, String tid, String drivert, String drivertel, String driverid, String supercargo, String supercargotel, String supercargoid, String jg) {
        this.zbuser = zbuser;
        this.carid = carid;
        this.tid = tid;
        this.drivert = drivert;
        this.drivertel = drivertel;
        this.driverid = driverid;
        this.supercargo = supercargo;
        this.supercargotel = supercargotel;
        this.supercargoid = supercargoid;
        this.jg = jg;
        this.ttime = DateUtil.getCurrectTime();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Filled only by setType; neither constructor takes it.
     */
    private String type;
    private String drivert;
    private String drivertel;
    private String driverid;
    private String supercargo;
    private String supercargotel;
    private String supercargoid;
    private String jg;

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    private String carid;
    public String getZbuser() {
        return zbuser;
    }

    public void setZbuser(String zbuser) {
        this.zbuser = zbuser;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getDrivert() {
        return drivert;
    }

    public void setDrivert(String drivert) {
        this.drivert = drivert;
    }

    public String getDrivertel() {
        return drivertel;
    }

    public void setDrivertel(String drivertel) {
        this.drivertel = drivertel;
    }

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getSupercargo() {
        return supercargo;
    }

    public void setSupercargo(String supercargo) {
        this.supercargo = supercargo;
    }

    public String getSupercargotel() {
        return supercargotel;
    }

    public void setSupercargotel(String supercargotel) {
        this.supercargotel = supercargotel;
    }

    public String getSupercargoid() {
        return supercargoid;
    }

    public void setSupercargoid(String supercargoid) {
        this.supercargoid = supercargoid;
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
     * tid, zbuser and code are declared last but behave like the other fields. tid and zbuser come
     * from the constructors; code comes only from setCode.
     */
    private String tid;
    private String zbuser;
    private String ttime;
    private String code;
}
