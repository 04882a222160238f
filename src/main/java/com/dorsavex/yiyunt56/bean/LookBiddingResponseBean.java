/*
 * Holds a reply with errcode, msg and a list of entries. Each entry groups account fields
 * (username, name, headimg, company, pf), car fields (carid, cph, cartype, gzs), driver and yyy
 * contacts with their ids and tels, then je, jjfs and ttime. Nothing here assigns the fields, so
 * they come in by reflection and missing ones read as null.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class LookBiddingResponseBean {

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

    public static class ListBean {

        private String username;
        private String name;
        private String headimg;
        private String company;
        private String pf;
        private String carid;
        private String cph;
        private String cartype;
        private String gzs;
        /**
         * The driver and yyy groups each pair a name with an id and a tel, read through separate
         * getters.
         */
        private String driver;
        private String driverid;
        private String drivertel;
        private String yyy;
        private String yyyid;
        private String yyytel;
        /**
         * je and jjfs are strings that are never parsed here, so callers must convert them before
         * doing arithmetic.
         */
        private String je;
        private String jjfs;
        private String ttime;

        public String getUsername() {
            return username;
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

        public String getPf() {
            return pf;
        }

        public String getCarid() {
            return carid;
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

        public String getDriver() {
            return driver;
        }

        public String getDriverid() {
            return driverid;
        }

        public String getDrivertel() {
            return drivertel;
        }

        public String getYyy() {
            return yyy;
        }

        public String getYyyid() {
            return yyyid;
        }

        public String getYyytel() {
            return yyytel;
        }

        public String getJe() {
            return je;
        }

        public String getJjfs() {
            return jjfs;
        }

        public String getTtime() {
            return ttime;
        }
    }
}
