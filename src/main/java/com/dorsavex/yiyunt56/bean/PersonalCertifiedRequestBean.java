/*
 * Carries a personal certification request as plain Strings. Both constructors stamp ttime from
 * DateUtil.getCurrectTime() when the object is created. code stays null unless setCode is called
 * afterwards.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

/**
 * Real-name verification (username, name, idcard), or profile completion with the ID photos
 * (pic1 front, pic2 back, pic3 hand-held). The 12-argument form starts with name, then username.
 */
public class PersonalCertifiedRequestBean {

    private String username;
    private String name;
    private String idcard;
    private String pic1;
    private String pic2;
    private String pic3;
    private String tel;
    private String email;
    private String province;
    private String city;
    private String area;
    private String address;
    private String ttime;
    private String code;

    /**
     * Copies the twelve arguments in order and leaves code unset. name and username are both
     * Strings, so passing them in swapped order still compiles and is stored without complaint.
     */
    public PersonalCertifiedRequestBean(String name, String username, String idcard, String pic1, String pic2, String pic3, String tel, String email, String province, String city, String area, String address) {
        this.name = name;
        this.username = username;
        this.idcard = idcard;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.tel = tel;
        this.email = email;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * Leaves the photo, contact and address fields null; only these three values and ttime get
     * set.
     */
    public PersonalCertifiedRequestBean(String username, String name, String idcard) {
        this.username = username;
        this.name = name;
        this.idcard = idcard;
        this.ttime = DateUtil.getCurrectTime();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
