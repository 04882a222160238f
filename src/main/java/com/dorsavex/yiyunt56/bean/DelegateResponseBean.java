/*
 * Response model for a list of order records. errcode and msg describe the outcome, and list holds
 * one ListBean per order. Every value is kept as a String, including prices, weights and times, so
 * callers must parse values before doing arithmetic or date handling and must compare errcode as
 * text. Both the outer class and ListBean implement Serializable; ListBean has to stay
 * Serializable, or serializing a response with a non-empty list throws NotSerializableException.
 * Nothing here validates or defaults a value, so every field is null until set.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;
import java.util.List;

public class DelegateResponseBean implements Serializable{

    /**
     * This is text rather than a number; compare it with equals, because == checks identity.
     */
    private String errcode;
    private String msg;
    /**
     * The element type is the nested ListBean, so each element carries the full set of per-order
     * fields.
     */
    private List<ListBean> list;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response.
     * It is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, it holds no reference to an enclosing DelegateResponseBean. It can be created
     * on its own, including by reflection through its implicit no-argument constructor.
     */
    public static class ListBean implements Serializable{

        /**
         * These are the identity and summary fields of one record. orderid and ordernumber are
         * separate values with separate accessors, and setting one does not change the other.
         */
        private String orderid;
        private String ordernumber;
        private String status;
        private String username;
        private String tunit;
        private String tname;
        private String cartype;
        private String carsize;
        /**
         * price, zl and the other amounts are Strings, so an empty or non-numeric value only fails
         * when a caller parses it. For example, Double.parseDouble("") throws
         * NumberFormatException.
         */
        private String price;
        private String starttime;
        private String zl;
        private String product;
        private String czname;
        private String zbuser;
        private String cph;
        private String caddress;
        private String daddress;

        public String getTboxid() {
            return tboxid;
        }

        public void setTboxid(String tboxid) {
            this.tboxid = tboxid;
        }

        /**
         * tboxid, jstype and jsje are declared beside their accessors rather than with the other
         * fields. The placement does not change how they behave.
         */
        private String tboxid;
        public String getJstype() {
            return jstype;
        }

        public void setJstype(String jstype) {
            this.jstype = jstype;
        }

        private String jstype;
        public String getJsje() {
            return jsje;
        }

        public void setJsje(String jsje) {
            this.jsje = jsje;
        }

        private String jsje;
        /**
         * caddress and daddress form a pair, as do the c- and d-prefixed time, unit, name and tel
         * fields below. Each c field has a d counterpart with matching accessors.
         */
        public String getCaddress() {
            return caddress;
        }

        public void setCaddress(String caddress) {
            this.caddress = caddress;
        }

        public String getDaddress() {
            return daddress;
        }

        public void setDaddress(String daddress) {
            this.daddress = daddress;
        }

        /**
         * starttime, endtime, ctime, cstrtime, dtime, dstrtime and ttime are returned exactly as
         * stored, with no parsing or format check. Their format is whatever the caller set.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCstrtime() {
            return cstrtime;
        }

        public void setCstrtime(String cstrtime) {
            this.cstrtime = cstrtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getDstrtime() {
            return dstrtime;
        }

        public void setDstrtime(String dstrtime) {
            this.dstrtime = dstrtime;
        }

        public String getTtime() {
            return ttime;
        }

        public void setTtime(String ttime) {
            this.ttime = ttime;
        }

        private String ctime;
        private String cstrtime;
        private String endtime;
        private String dtime;
        private String dstrtime;
        private String ttime;

        public String getCunit() {
            return cunit;
        }

        public void setCunit(String cunit) {
            this.cunit = cunit;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCtel() {
            return ctel;
        }

        public void setCtel(String ctel) {
            this.ctel = ctel;
        }

        public String getDunit() {
            return dunit;
        }

        public void setDunit(String dunit) {
            this.dunit = dunit;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDtel() {
            return dtel;
        }

        public void setDtel(String dtel) {
            this.dtel = dtel;
        }

        /**
         * Two parallel sets of unit, name and tel text, one for the c prefix and one for the d
         * prefix.
         */
        private String cunit;
        private String cname;
        private String ctel;
        private String dunit;
        private String dname;
        private String dtel;

        public String getSupercargo() {
            return supercargo;
        }

        public void setSupercargo(String supercargo) {
            this.supercargo = supercargo;
        }

        public String getSupercargotel() {
            return supercargotel;
        }

        public void setSupercargotel(String supercargotel) {
            this.supercargotel = supercargotel;
        }

        public String getSupercargoid() {
            return supercargoid;
        }

        public void setSupercargoid(String supercargoid) {
            this.supercargoid = supercargoid;
        }

        /**
         * These use the same supercargo, supercargotel and supercargoid names as
         * ConfirmCarRequestBean.
         */
        private String supercargo;    //押运员
        private String supercargotel;    //押运员电话
        private String supercargoid;    //押运员身份证

        /**
         * Both weight-and-photo groups are present on every record, unlike
         * ChangeCarStatusRerquestBean, whose constructor fills only one group. Here either group
         * can be null, because nothing fills it by default.
         */
        public String getCfpzl() {
            return cfpzl;
        }

        public void setCfpzl(String cfpzl) {
            this.cfpzl = cfpzl;
        }

        public String getCfmzl() {
            return cfmzl;
        }

        public void setCfmzl(String cfmzl) {
            this.cfmzl = cfmzl;
        }

        public String getCfjzl() {
            return cfjzl;
        }

        public void setCfjzl(String cfjzl) {
            this.cfjzl = cfjzl;
        }

        public String getCfbdphoto() {
            return cfbdphoto;
        }

        public void setCfbdphoto(String cfbdphoto) {
            this.cfbdphoto = cfbdphoto;
        }

        public String getCfqfphoto() {
            return cfqfphoto;
        }

        public void setCfqfphoto(String cfqfphoto) {
            this.cfqfphoto = cfqfphoto;
        }

        public String getCfcarlianphoto() {
            return cfcarlianphoto;
        }

        public void setCfcarlianphoto(String cfcarlianphoto) {
            this.cfcarlianphoto = cfcarlianphoto;
        }

        public String getDdpzl() {
            return ddpzl;
        }

        public void setDdpzl(String ddpzl) {
            this.ddpzl = ddpzl;
        }

        public String getDdmzl() {
            return ddmzl;
        }

        public void setDdmzl(String ddmzl) {
            this.ddmzl = ddmzl;
        }

        public String getDdjzl() {
            return ddjzl;
        }

        public void setDdjzl(String ddjzl) {
            this.ddjzl = ddjzl;
        }

        public String getDdbdphoto() {
            return ddbdphoto;
        }

        public void setDdbdphoto(String ddbdphoto) {
            this.ddbdphoto = ddbdphoto;
        }

        public String getDdqfphoto() {
            return ddqfphoto;
        }

        public void setDdqfphoto(String ddqfphoto) {
            this.ddqfphoto = ddqfphoto;
        }

        public String getDdcarlianphoto() {
            return ddcarlianphoto;
        }

        public void setDdcarlianphoto(String ddcarlianphoto) {
            this.ddcarlianphoto = ddcarlianphoto;
        }

        private String cfpzl;    //发车皮重
        private String cfmzl;    //发车毛重
        private String cfjzl;    //发车净重
        private String cfbdphoto;    //发车平台磅单照片
        private String cfqfphoto;    //发车地磅签发单照片
        private String cfcarlianphoto;    //发车车辆正脸照片
        private String ddpzl;    //到达皮重
        private String ddmzl;    //到达毛重
        private String ddjzl;    //到达净重
        private String ddbdphoto;    //到达平台磅单照片
        private String ddqfphoto;    //到达平地磅签发单照片
        private String ddcarlianphoto;    //到达车辆正脸照片
        /**
         * zbuser also appears in ConfirmCarRequestBean as its first constructor argument.
         */
        public String getZbuser() {
            return zbuser;
        }

        public void setZbuser(String zbuser) {
            this.zbuser = zbuser;
        }


        /**
         * cph is stored as given, with no format or length check.
         */
        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }
        /**
         * The driver fields use the same three names as in ConfirmCarRequestBean: driverid,
         * drivert and drivertel.
         */
        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getDrivert() {
            return drivert;
        }

        public void setDrivert(String drivert) {
            this.drivert = drivert;
        }

        public String getDrivertel() {
            return drivertel;
        }

        public void setDrivertel(String drivertel) {
            this.drivertel = drivertel;
        }
        private String driverid;
        private String drivert;
        private String drivertel;

        /**
         * tunit, tname, cartype and carsize are plain text with no checks.
         */
        public String getTunit() {
            return tunit;
        }

        public void setTunit(String tunit) {
            this.tunit = tunit;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getCarsize() {
            return carsize;
        }

        public void setCarsize(String carsize) {
            this.carsize = carsize;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getCzname() {
            return czname;
        }

        public void setCzname(String czname) {
            this.czname = czname;
        }


        public String getOrdernumber() {
            return ordernumber;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        /**
         * status is a String; compare its value with equals rather than ==, and allow for null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * username belongs to each record; the outer response has no user field.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}
