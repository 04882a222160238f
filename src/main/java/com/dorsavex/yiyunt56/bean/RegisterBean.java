package com.dorsavex.yiyunt56.bean;

/**
 * Register request (username, password, validCode) and SMS code request (tel). type and ttime
 * are set by the caller.
 */
public class RegisterBean {

    private String username;
    private String password;
    private String validCode;
    private String type;
    private String tel;
    private String ttime;
    private String code;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
