/*
 * Holds fixed server addresses for the network layer. There are API and site roots, plus full page
 * links for outside services, and some of those links end in query parameters that callers still
 * have to fill in.
 */
package com.dorsavex.yiyunt56.net;

public class NetConstant {
    /**
     * Both roots test a fixed literal for "debug" to choose staging or production, so as written
     * the production host is chosen.
     */
    public static final String BASE_URL = "release".contains("debug") ? "http://staging.freight.example/API/" : "http://www.freight.example/API/";

    public static final String COMMOM_URL = "release".contains("debug") ? "http://staging.freight.example/" : "http://www.freight.example/";
    public static final String NONE_STOP = "http://replacement.sinotruko2o.com/serv/faultCust/index.jsp?platformNo=[必传]&userToken=[必传]&lng=[必传]&lat=[必传]&head_url=[选传]";
    public static final String ONLINE="http://crm-shop.example/shop/index.html?toid=yyt&userid=";
    public static final String SERVICE="https://vzan.cc/f/s-41275";
    public static final String SEARCH_FALSE="http://crm-shop.example/wz/peccancy.aspx";
}
