/*
 * Holds a saved-address list: errcode, msg and a list of ListBean entries with contact, phone,
 * region, street address and coordinates, all as strings. ListBean is Serializable so that
 * AddressListAdapter can pass a whole entry to AddressAddActivity as an Intent extra. The outer
 * class itself is not Serializable. Every field of an entry except tid has a setter, so an entry
 * can be changed in place while keeping its tid.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;
import java.util.List;

/**
 * AddressListAdapter reads getList().size() without a null check, so the list must be non-null
 * before the adapter uses this bean.
 */
public class AddressResponseBean {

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
     * Implementing Serializable is what lets putExtra("extra", item) in AddressListAdapter compile
     * against the Serializable overload.
     */
    public static class ListBean implements Serializable {

        /**
         * Has no setter, so edits made through the setters below never change which address the
         * entry refers to.
         */
        private String tid;
        private String contacts;
        private String contactphone;
        /**
         * Compared with city in AddressListAdapter to drop a repeated city from the displayed
         * line, so it must be non-null there.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Kept as strings together with longitude; any numeric use needs parsing.
         */
        private String latitude;
        private String longitude;

        public String getTid() {
            return tid;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactphone() {
            return contactphone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
