/*
 * Shared codes and labels: publish modes, filter start and end, the vehicle body type names, and
 * the certification item codes.
 */
package com.dorsavex.yiyunt56.helper;

public class Constant {

    /**
     * Publish modes are 1 and 2, the same values as FILTER_START and FILTER_END, so a bare number
     * doesn't tell the two sets apart.
     */
    public static final int PUBLISH_GOODS = 1;
    public static final int PUBLISH_CHOOSE_CAR = 2;

    public static final String NAME = "name";
    public static final String NUMBER = "number";

    // 微信开放平台的应用APPID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    public static final String SORT_KEY ="sort_key";

    public static final int FILTER_START = 1;
    public static final int FILTER_END = 2;
    /**
     * Thirteen labels, indexed 0 to 12.
     */
    public static final String[] CAR_TYPES = {"铝罐车", "铝合金罐车", "铝合金保温罐车", "不锈钢罐车", "不锈钢保温罐车", "铁罐车", "铁罐保温罐车",
            "压力罐车", "衬塑罐车", "集装箱", "仓栏车", "平板车", "高栏车"};

    /**
     * Certification codes run 1 to 6, each distinct.
     */
    public static final int CERTIFIED_NAME = 1;
    public static final int CERTIFIED_PHONE = 2;
    public static final int CERTIFIED_BANK_CARD = 3;
    public static final int CERTIFIED_EMAIL = 4;
    public static final int CERTIFIED_ID_CARD = 5;
    public static final int CERTIFIED_DETAILS_ADDRESS = 6;
}
