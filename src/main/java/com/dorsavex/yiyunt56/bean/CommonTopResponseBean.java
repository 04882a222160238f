/*
 * Holds a reply with errcode, msg and a list of account entries. The fields have no setters, so
 * they are filled by reflection and read through getters that return null for missing values.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class CommonTopResponseBean {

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
     * One entry: username, name, image, company, tel, pf, gz and its own ttime, all strings.
     */
    public static class ListBean {

        private String username;
        private String name;
        private String img;
        private String company;
        private String tel;
        private String pf;
        private String gz;
        private String ttime;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getCompany() {
            return company;
        }

        public String getTel() {
            return tel;
        }

        public String getPf() {
            return pf;
        }

        public String getGz() {
            return gz;
        }

        /**
         * This ttime belongs to the entry and is separate from the ttime of any request bean.
         */
        public String getTtime() {
            return ttime;
        }
    }
}
