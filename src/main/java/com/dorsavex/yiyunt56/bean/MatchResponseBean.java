/*
 * Holds a reply with errcode, msg and a list of matched car entries. No field is assigned in this
 * code, so the values arrive by reflection and any absent field reads as null.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class MatchResponseBean {

    private String errcode;
    private String msg;
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry: carfbid, czuser, name, headimg and company, then math, car fields (cph, cartype,
     * gzs), price, starttime and two address blocks.
     */
    public static class ListBean {

        private String carfbid;
        private String czuser;
        private String name;
        private String headimg;
        private String company;
        private String math;
        private String cph;
        private String cartype;
        private String gzs;
        /**
         * price and starttime stay strings, and no number or date parsing happens here.
         */
        private String price;
        private String starttime;
        /**
         * The c-prefixed fields give the province, city, area and street address of the start,
         * matching the cprovince/ccity filter in AroundCarRequestBean.
         */
        private String cprovince;
        private String ccity;
        private String carea;
        private String caddress;
        /**
         * The d-prefixed fields give the same four parts for the end.
         */
        private String dprovince;
        private String dcity;
        private String darea;
        private String daddress;

        /**
         * carfbid uses the same field name that JumpRequestBean and OrderNumberRequestBean send.
         */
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

        public String getMath() {
            return math;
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
    }
}
