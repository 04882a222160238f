/*
 * Request payload carrying account names, a password and an optional tid, with ttime stamped from
 * DateUtil.getCurrectTime() when the object is built. Each constructor fills a different subset of
 * fields and leaves the rest null. No constructor takes code, so it can only be set afterwards
 * through setCode. Serializable lets an instance go through Java serialization as a whole.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

import java.io.Serializable;

public class AddEmployeeRequestBean implements Serializable {
    private String username;//司机帐号
    private String hzusername;//货主帐号
    private String password;//添加人密码
    private String code;
    private String ttime;//请求时间

    /**
     * Fills both account fields and the password; tid and code stay null.
     */
    public AddEmployeeRequestBean(String username, String hzusername, String password) {
        this.username = username;
        this.hzusername = hzusername;
        this.password = password;
        this.ttime = DateUtil.getCurrectTime();
    }
    public AddEmployeeRequestBean(String username, String password) {
        this.username = username;
        this.password= password;

        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * This is the only constructor that sets tid, which has no setter. hzusername stays null here.
     */
    public AddEmployeeRequestBean(String username, String password,String tid, String unused) {
        this.username = username;
        this.password= password;
        this.tid = tid;

        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * Carries only hzusername and the timestamp; username and password stay null.
     */
    public AddEmployeeRequestBean(String hzusername) {
        this.hzusername = hzusername;
        this.ttime = DateUtil.getCurrectTime();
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHzusername() {
        return hzusername;
    }

    public void setHzusername(String hzusername) {
        this.hzusername = hzusername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Declared after the accessors, but it is an ordinary instance field that starts as null.
     */
    private String tid;

    public String getTid() {
        return tid;
    }
}
