/*
 * Holds a flat set of String properties, each behind a plain getter and setter with no checks, so
 * whatever fills the object and whatever reads it share one mutable instance whose unset fields
 * read as null. The sample in the field comment lists ten keys; username, company, RMBKH, RMBZH
 * and tel have fields but no sample entry.
 */
package com.dorsavex.yiyunt56.bean;

public class LoginResponseBean {


    /**
     * ws : new_house_page.html
     * sfsyg : no
     * invoice : yes
     * paypwd : off
     * type : 0
     * errcode : 0
     * msg : success
     * Atype :
     * sh : none
     * SW :
     */

    private String username;
    /**
     * Every value is a String even where the sample shows a number, so a test against the errcode
     * of 0 must compare the text "0", not an int.
     */
    private String ws;
    private String sfsyg;
    private String invoice;
    private String paypwd;
    private String type;
    private String errcode;
    private String msg;
    /**
     * Unlike the other fields this one starts with a capital letter; setAtype can assign it
     * without this. because its parameter is the lowercase atype.
     */
    private String Atype;
    private String sh;
    /**
     * Here the setter parameter has the same name as the field, so this.SW is required; without it
     * the assignment would only overwrite the parameter.
     */
    private String SW;
    private String company;
    private String RMBKH;
    private String RMBZH;
    private String tel;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    public String getSfsyg() {
        return sfsyg;
    }

    public void setSfsyg(String sfsyg) {
        this.sfsyg = sfsyg;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAtype() {
        return Atype;
    }

    public void setAtype(String atype) {
        Atype = atype;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getSW() {
        return SW;
    }

    public void setSW(String SW) {
        this.SW = SW;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRMBKH() {
        return RMBKH;
    }

    public void setRMBKH(String RMBKH) {
        this.RMBKH = RMBKH;
    }

    public String getRMBZH() {
        return RMBZH;
    }

    public void setRMBZH(String RMBZH) {
        this.RMBZH = RMBZH;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
