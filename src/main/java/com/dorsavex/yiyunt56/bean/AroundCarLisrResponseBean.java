/*
 * Holds one response of car sources: errcode, msg, the count string and a list of ListBean
 * entries. Each entry describes one source with its owner, vehicle, price, status, start and
 * destination places and coordinates, all as strings. HomeCarAdapter builds each row from the
 * c-prefixed fields as the start, the d-prefixed fields as the end, and cph, cartype, gzs, name
 * and price. ListBean is Serializable so that a single entry can be passed on whole, while the
 * outer response is not.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of car sources; count is the total number of sources.
 */
public class AroundCarLisrResponseBean {

    private String errcode;
    private String msg;
    /**
     * A string, so it must be parsed before any arithmetic. It is separate from list, whose size
     * is only the entries returned in this response.
     */
    private String count;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }

    /**
     * HomeCarAdapter calls size() on this without a check, so it must be non-null before the
     * adapter receives the bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the entries are Serializable, so single sources can travel in an Intent or Bundle but
     * the whole response cannot.
     */
    public static class ListBean implements Serializable {

        private String carfbid;
        private String czuser;
        private String name;
        private String headimg;
        private String company;
        private String sjname;
        private String yyyname;
        private String cph;
        private String cartype;
        /**
         * Shown by HomeCarAdapter followed by 吨 and used as is, so any formatting must already be
         * in the string.
         */
        private String gzs;
        /**
         * Shown by HomeCarAdapter followed by 元/吨; it is a string, so comparing or sorting prices
         * needs parsing.
         */
        private String price;
        private String starttime;
        private String status;
        private String ystype;
        private String bz;
        /**
         * cprovince and ccity form the start of the route in HomeCarAdapter, and carea and
         * caddress are not shown there.
         */
        private String cprovince;
        private String ccity;
        private String carea;
        private String caddress;
        /**
         * dprovince and dcity form the end of the route in HomeCarAdapter, after the arrow.
         */
        private String dprovince;
        private String dcity;
        private String darea;
        private String daddress;
        /**
         * Kept as strings together with longitude; any distance or map use needs parsing.
         */
        private String latitude;
        private String longitude;

        public String getCarfbid() {
            return carfbid;
        }

        public String getCzuser() {
            return czuser;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCompany() {
            return company;
        }

        public String getSjname() {
            return sjname;
        }

        public String getYyyname() {
            return yyyname;
        }

        public String getCph() {
            return cph;
        }

        public String getCartype() {
            return cartype;
        }

        public String getGzs() {
            return gzs;
        }

        public String getPrice() {
            return price;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStatus() {
            return status;
        }

        public String getYstype() {
            return ystype;
        }

        public String getBz() {
            return bz;
        }

        public String getCprovince() {
            return cprovince;
        }

        public String getCcity() {
            return ccity;
        }

        public String getCarea() {
            return carea;
        }

        public String getCaddress() {
            return caddress;
        }

        public String getDprovince() {
            return dprovince;
        }

        public String getDcity() {
            return dcity;
        }

        public String getDarea() {
            return darea;
        }

        public String getDaddress() {
            return daddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
