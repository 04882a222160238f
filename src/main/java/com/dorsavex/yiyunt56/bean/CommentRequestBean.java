/*
 * Request payload for a comment on an order: who sends it, who receives it, the order references,
 * four iscol values, the text, an image reference and a status. The constructor takes every value
 * except code and stamps ttime from DateUtil.getCurrectTime(). code is left for setCode.
 */
package com.dorsavex.yiyunt56.bean;

import com.dorsavex.yiyunt56.util.DateUtil;

public class CommentRequestBean {
    private String username;
    private String sendtoperson;
    private String ordernumber;
    /**
     * These four values are kept as Strings, not booleans; callers pass their exact text and
     * nothing here checks it.
     */
    private String iscol1;
    private String iscol2;
    private String iscol3;
    private String iscol4;
    private String comment;
    private String imgurl;
    private String status;
    private String ttime;
    /**
     * Null after construction until setCode is called.
     */
    private String code;
    /**
     * The eleven String parameters are bound by position only. Swapping two of them, such as
     * ordernumber and ddid, still compiles and puts the values under the wrong names. ddid sits
     * fourth, between ordernumber and iscol1.
     */
    public CommentRequestBean(String username, String sendtoperson, String ordernumber,String ddid, String iscol1, String iscol2, String iscol3, String iscol4, String comment, String imgurl, String status) {
        this.username = username;
        this.sendtoperson = sendtoperson;
        this.ordernumber = ordernumber;
        this.ddid = ddid;
        this.iscol1 = iscol1;
        this.iscol2 = iscol2;
        this.iscol3 = iscol3;
        this.iscol4 = iscol4;
        this.comment = comment;
        this.imgurl = imgurl;
        this.status = status;
        this.ttime = DateUtil.getCurrectTime();
    }

    /**
     * ddid has no getter or setter. The constructor is the only place it is assigned, and no code
     * in this class reads it back.
     */
    private String ddid;
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSendtoperson() {
        return sendtoperson;
    }

    public void setSendtoperson(String sendtoperson) {
        this.sendtoperson = sendtoperson;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getIscol1() {
        return iscol1;
    }

    public void setIscol1(String iscol1) {
        this.iscol1 = iscol1;
    }

    public String getIscol2() {
        return iscol2;
    }

    public void setIscol2(String iscol2) {
        this.iscol2 = iscol2;
    }

    public String getIscol3() {
        return iscol3;
    }

    public void setIscol3(String iscol3) {
        this.iscol3 = iscol3;
    }

    public String getIscol4() {
        return iscol4;
    }

    public void setIscol4(String iscol4) {
        this.iscol4 = iscol4;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
