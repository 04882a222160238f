/*
 * Mutable carrier for one publish request in which every field is a String. Besides the goods
 * fields it holds two parallel contact groups, one c-prefixed and one d-prefixed. Each group has a
 * name, tel, unit, province, city, area, address, a position pair and a time. Nothing is validated
 * or defaulted, so any field left unset stays null. The class is Serializable and holds only
 * Strings, so a partly filled instance can be serialized whole.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;

/**
 * The goods being published, filled step by step by the four PubLish screens and posted as JSON.
 */
public class PublishBean implements Serializable {

    private String tid;
    /**
     * Write-only in this class, like latitude, longitude, dlatitude, dlongitude, ttime and code:
     * each has a setter but no getter.
     */
    private String username;
    private String product;
    private String classno;
    private String cartype;
    private String bzgg;
    private String zl;
    private String jg;
    private String ifkp;
    private String fptype;
    /**
     * Start of the c-prefixed group. It matches the d-prefixed group field for field, except that
     * its position pair is named latitude and longitude without the prefix.
     */
    private String cname;
    private String ctel;
    private String cunit;
    private String cprovince;
    private String ccity;
    private String carea;
    private String caddress;
    /**
     * Positions are kept as text, so the caller must convert any numeric coordinate. No format or
     * range check is made, so an empty or malformed value is stored unchanged.
     */
    private String latitude;
    private String longitude;
    private String ctime;
    /**
     * Start of the d-prefixed group, filled through its own setters. This class copies nothing
     * between the two groups, so each group must be filled separately.
     */
    private String dname;
    private String dtel;
    private String dunit;
    private String dprovince;
    private String dcity;
    private String darea;
    private String daddress;
    private String dlatitude;
    private String dlongitude;
    private String dtime;
    private String cjfs;
    private String zq;
    private String kds;
    private String kdjg;
    private String scope;
    private String bz;
    /**
     * ttime and code are set only through setters here, unlike the request beans that stamp ttime
     * in their constructor. An instance used without setTtime or setCode carries both as null.
     */
    private String ttime;
    private String code;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Overwrites any earlier value, as every setter here does, so a later step that sets the same
     * field replaces what an earlier step stored.
     */
    public void setProduct(String product) {
        this.product = product;
    }

    public String getClassno() {
        return classno;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getBzgg() {
        return bzgg;
    }

    public void setBzgg(String bzgg) {
        this.bzgg = bzgg;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getIfkp() {
        return ifkp;
    }

    public void setIfkp(String ifkp) {
        this.ifkp = ifkp;
    }

    public String getFptype() {
        return fptype;
    }

    public void setFptype(String fptype) {
        this.fptype = fptype;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCtel() {
        return ctel;
    }

    public void setCtel(String ctel) {
        this.ctel = ctel;
    }

    public String getCunit() {
        return cunit;
    }

    public void setCunit(String cunit) {
        this.cunit = cunit;
    }

    public String getCprovince() {
        return cprovince;
    }

    public void setCprovince(String cprovince) {
        this.cprovince = cprovince;
    }

    public String getCcity() {
        return ccity;
    }

    public void setCcity(String ccity) {
        this.ccity = ccity;
    }

    public String getCarea() {
        return carea;
    }

    public void setCarea(String carea) {
        this.carea = carea;
    }

    public String getCaddress() {
        return caddress;
    }

    public void setCaddress(String caddress) {
        this.caddress = caddress;
    }

    /**
     * Stores the text exactly as given; an empty string is kept as empty, and nothing here turns
     * it into null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDtel() {
        return dtel;
    }

    public void setDtel(String dtel) {
        this.dtel = dtel;
    }

    public String getDunit() {
        return dunit;
    }

    public void setDunit(String dunit) {
        this.dunit = dunit;
    }

    public String getDprovince() {
        return dprovince;
    }

    public void setDprovince(String dprovince) {
        this.dprovince = dprovince;
    }

    public String getDcity() {
        return dcity;
    }

    public void setDcity(String dcity) {
        this.dcity = dcity;
    }

    public String getDarea() {
        return darea;
    }

    public void setDarea(String darea) {
        this.darea = darea;
    }

    public String getDaddress() {
        return daddress;
    }

    public void setDaddress(String daddress) {
        this.daddress = daddress;
    }

    public void setDlatitude(String dlatitude) {
        this.dlatitude = dlatitude;
    }

    public void setDlongitude(String dlongitude) {
        this.dlongitude = dlongitude;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getCjfs() {
        return cjfs;
    }

    public void setCjfs(String cjfs) {
        this.cjfs = cjfs;
    }

    public String getZq() {
        return zq;
    }

    public void setZq(String zq) {
        this.zq = zq;
    }

    public String getKds() {
        return kds;
    }

    public void setKds(String kds) {
        this.kds = kds;
    }

    public String getKdjg() {
        return kdjg;
    }

    public void setKdjg(String kdjg) {
        this.kdjg = kdjg;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    /**
     * The last call wins. Nothing in this class derives code from the other fields, so the caller
     * must supply it complete.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
