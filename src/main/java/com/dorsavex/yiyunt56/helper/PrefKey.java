/*
 * String keys for values kept in preferences. LoginHelper reads UTILBEAN and PublishHelper reads
 * PUBLISH_BEAN.
 */
package com.dorsavex.yiyunt56.helper;

public class PrefKey {
    /**
     * Changing any key string leaves data saved under the old string unread, so keep the values as
     * spelled.
     */
    public static final String UTILBEAN = "util_bean";
    public static final String COMPANY = "company";
    public static final String BANK = "bank";
    public static final String CHARGE = "charge";
    /**
     * Its value "name" equals Constant.NAME; a shared store would treat both as one key.
     */
    public static final String NAME = "name";
    public static final String INVOICE = "invoice";
    public static final String JCHAT_LOGIN_STATUS = "login_status";
    /**
     * The key holds the value spelled "rember_psw", and that spelling must match what was saved.
     */
    public static final String REMBER_PSW = "rember_psw";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String LOGIN_PSW = "login_psw";
    public static final String PUBLISH_BEAN = "publish_bean";
    public static final String INVITE_CAR = "invite_car";
    public static final String CERTIFIED = "certified";
    public static final String GUIDE = "guide";

    public static final String COMMON_HEAD = "head";
    public static final String USER_TEL = "user_tel";
    public static final String COMPLETE = "complete";
    public static final String HAVE_PSW = "have_psw";
    public static final String SHOW_CERTIFIED = "show_certified";
}
