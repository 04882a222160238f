/*
 * Carries the parameters of a search as String properties: the constructor fills every field
 * except code and stamps ttime with the current time from DateUtil, and getters and setters read
 * or replace any field afterwards. Nothing is validated or parsed.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class SearchRequestBean {

    /**
     * code : 1
     * code1 : 120000
     * name : 朝阳区
     * alias : 全部
     * type : no
     * tanks : no
     * recommendcar : 0
     * othercar : 0
     * bz : 0
     * un : 0
     */

    private String username;
    /**
     * Not assigned by the constructor, so it stays null unless setCode is called, even though the
     * sample above lists a value for it.
     */
    private String code;
    private String code1;
    private String name;
    private String alias;
    private String type;
    /**
     * Values shown as no and 0 in the sample stay text; nothing here restricts tanks,
     * recommendcar, othercar, bz or un to those forms.
     */
    private String tanks;
    private String recommendcar;
    private String othercar;
    private String bz;
    private String un;
    /**
     * Set once at construction; an object built early and sent later, or reused, carries the older
     * time unless setTtime refreshes it.
     */
    private String ttime;

    /**
     * All ten parameters are Strings, so swapping two arguments at a call site, for example
     * recommendcar and othercar, compiles without error and silently stores each value in the
     * other field.
     */
    public SearchRequestBean(String username, String code1, String name, String alias, String type, String tanks,
                             String recommendcar, String othercar, String bz, String un) {
        this.username = username;
        this.code1 = code1;
        this.name = name;
        this.alias = alias;
        this.type = type;
        this.tanks = tanks;
        this.recommendcar = recommendcar;
        this.othercar = othercar;
        this.bz = bz;
        this.un = un;
        this.ttime = DateUtil.getCurrectTime();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getTanks() {
        return tanks;
    }

    public void setTanks(String tanks) {
        this.tanks = tanks;
    }

    public String getRecommendcar() {
        return recommendcar;
    }

    public void setRecommendcar(String recommendcar) {
        this.recommendcar = recommendcar;
    }

    public String getOthercar() {
        return othercar;
    }

    public void setOthercar(String othercar) {
        this.othercar = othercar;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getTtime() {
        return ttime;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }
}
