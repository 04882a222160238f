/*
 * Models a reply that carries errcode and msg plus a list of entries, each entry a flat set of
 * String properties behind plain getters and setters. Nothing is computed, parsed or validated:
 * values pass through unchanged, and any field never set reads as null. Both the outer object and
 * each entry are Serializable, so a whole reply, list included, can be written with Java
 * serialization.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and makes previously serialized instances fail to load
 * with InvalidClassException.
 */
public class OrderResponseBean implements Serializable {


    /**
     * errcode and msg sit beside the list rather than inside each entry; like every other field
     * they are text, so a check against a code is a string comparison.
     */
    private String errcode;
    private String msg;
    /**
     * Stays null until setList runs, not an empty list, so code that iterates it must handle null
     * first.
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible through getList, and the returned list can in turn be changed by whoever reads it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must be Serializable itself: serializing the outer object walks into each list element, and
     * an element that is not Serializable makes ObjectOutputStream throw NotSerializableException.
     */
    public static class ListBean implements Serializable{

        /**
         * Fields are declared in scattered spots, some after the accessors that use them; Java
         * resolves fields anywhere in the class body, so moving a declaration changes nothing, and
         * each accessor name simply mirrors its field's spelling.
         */
        private String tid;
        private String classno;
        private String username;
        private String company;
        private String name;
        private String bz;
        private String scope;

        public String getSjusername() {
            return sjusername;
        }

        public void setSjusername(String sjusername) {
            this.sjusername = sjusername;
        }

        /**
         * The sj and yyy prefixes recur across username, name and tel fields (sjusername, sjname,
         * sjtel; yyyusername, yyyname, yyytel); each is stored separately and nothing keeps them
         * consistent with one another.
         */
        private String sjusername;
        private String yyyusername;

        public String getYyyusername() {
            return yyyusername;
        }

        public void setYyyusername(String yyyusername) {
            this.yyyusername = yyyusername;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        private String headimg;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        /**
         * Times such as starttime, sctime, comfirmtime, endtime, ctime and dtime are kept as the
         * text set; comparing or sorting them as dates needs parsing elsewhere, and plain string
         * order matches time order only if every value uses the same fixed-width,
         * most-significant-first format.
         */
        private String starttime;

        public String getSfccfw() {
            return sfccfw;
        }

        public void setSfccfw(String sfccfw) {
            this.sfccfw = sfccfw;
        }

        private String sfccfw;

        public String getSjyzfjg() {
            return sjyzfjg;
        }

        public void setSjyzfjg(String sjyzfjg) {
            this.sjyzfjg = sjyzfjg;
        }

        /**
         * The fields ending in jg (sjyzfjg, newzjg, sjkdzjg, kdjg, zjg, jg) are Strings with no
         * numeric check; if they are used in arithmetic they must be parsed first, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String sjyzfjg;

        public String getNewzjg() {
            return newzjg;
        }

        public void setNewzjg(String newzjg) {
            this.newzjg = newzjg;
        }

        private String newzjg;

        public String getSjkdzjg() {
            return sjkdzjg;
        }

        public void setSjkdzjg(String sjkdzjg) {
            this.sjkdzjg = sjkdzjg;
        }

        private String sjkdzjg;

        public String getKds() {
            return kds;
        }

        public void setKds(String kds) {
            this.kds = kds;
        }

        private String kds;

        public String getKdjg() {
            return kdjg;
        }

        public void setKdjg(String kdjg) {
            this.kdjg = kdjg;
        }

        private String kdjg;

        public String getSfpl() {
            return sfpl;
        }

        public void setSfpl(String sfpl) {
            this.sfpl = sfpl;
        }

        private String sfpl;

        public String getSfss() {
            return sfss;
        }

        public void setSfss(String sfss) {
            this.sfss = sfss;
        }

        private String sfss;

        public String getSjname() {
            return sjname;
        }

        public void setSjname(String sjname) {
            this.sjname = sjname;
        }

        private String sjname;

        public String getSjtel() {
            return sjtel;
        }

        public void setSjtel(String sjtel) {
            this.sjtel = sjtel;
        }

        private String sjtel;

        public String getYyyname() {
            return yyyname;
        }

        public void setYyyname(String yyyname) {
            this.yyyname = yyyname;
        }

        private String yyyname;

        public String getYyytel() {
            return yyytel;
        }

        public void setYyytel(String yyytel) {
            this.yyytel = yyytel;
        }

        private String yyytel;

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        private String cph;

        public String getZq() {
            return zq;
        }

        public void setZq(String zq) {
            this.zq = zq;
        }

        private String zq;

        public String getSctel() {
            return sctel;
        }

        public void setSctel(String sctel) {
            this.sctel = sctel;
        }

        private String sctel;

        public String getSfkd() {
            return sfkd;
        }

        public void setSfkd(String sfkd) {
            this.sfkd = sfkd;
        }

        public String getKd() {
            return kd;
        }

        public void setKd(String kd) {
            this.kd = kd;
        }

        /**
         * sfkd and kd are declared after both of their accessor pairs; like the other sf-prefixed
         * fields (sfccfw, sfpl, sfss) they are plain Strings, so whatever values they hold are
         * compared as text.
         */
        private String sfkd;
        private String kd;

        public String getUpdatecs() {
            return updatecs;
        }

        public void setUpdatecs(String updatecs) {
            this.updatecs = updatecs;
        }

        private String updatecs;

        public String getZjg() {
            return zjg;
        }

        public void setZjg(String zjg) {
            this.zjg = zjg;
        }

        private String zjg;

        public String getSctime() {
            return sctime;
        }

        public void setSctime(String sctime) {
            this.sctime = sctime;
        }

        private String sctime;

        public String getComfirmtime() {
            return comfirmtime;
        }

        public void setComfirmtime(String comfirmtime) {
            this.comfirmtime = comfirmtime;
        }

        private String comfirmtime;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        private String endtime;

        public String getTboxid() {
            return tboxid;
        }

        public void setTboxid(String tboxid) {
            this.tboxid = tboxid;
        }

        private String tboxid;

        /**
         * The carrier who took the order (set when the order is made).
         */
        private String czuser;

        public String getCzuser() {
            return czuser;
        }

        public String getGz() {
            return gz;
        }

        public void setGz(String gz) {
            this.gz = gz;
        }

        public String getDtel() {
            return dtel;
        }

        public void setDtel(String dtel) {
            this.dtel = dtel;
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

        public String getCtel() {
            return ctel;
        }

        public void setCtel(String ctel) {
            this.ctel = ctel;
        }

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

        public String getBzgg() {
            return bzgg;
        }

        public void setBzgg(String bzgg) {
            this.bzgg = bzgg;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        /**
         * The c- and d-prefixed fields form matching sets (cname/dname, cunit/dunit, ctel/dtel,
         * ctime/dtime, caddress/daddress, cprovince/dprovince, ccity/dcity, carea/darea); each
         * member is set on its own, so a partly filled entry can hold one side of a pair without
         * the other.
         */
        private String gz;
        private String dtel;
        private String dunit;
        private String dname;
        private String ctel;
        private String cunit;
        private String cname;
        private String bzgg;
        private String ctime;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getDaddress() {
            return daddress;
        }

        public void setDaddress(String daddress) {
            this.daddress = daddress;
        }

        public String getCaddress() {
            return caddress;
        }

        public void setCaddress(String caddress) {
            this.caddress = caddress;
        }

        public String getCprovince() {
            return cprovince;
        }

        public void setCprovince(String cprovince) {
            this.cprovince = cprovince;
        }

        /**
         * The address, province, city and area fields for both sides are separate Strings; nothing
         * here composes them into one address, so a display line must join them in whatever order
         * it needs.
         */
        private String daddress;
        private String caddress;
        private String cprovince;
        public String getDarea() {
            return darea;
        }

        public void setDarea(String darea) {
            this.darea = darea;
        }

        private String darea;

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        private String product;
        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        private String jg;

        public String getCcity() {
            return ccity;
        }

        public void setCcity(String ccity) {
            this.ccity = ccity;
        }

        public String getDcity() {
            return dcity;
        }

        public void setDcity(String dcity) {
            this.dcity = dcity;
        }

        public String getDprovince() {
            return dprovince;
        }

        public void setDprovince(String dprovince) {
            this.dprovince = dprovince;
        }

        private String ccity;
        private String dcity;
        private String dprovince;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getCjfs() {
            return cjfs;
        }

        public void setCjfs(String cjfs) {
            this.cjfs = cjfs;
        }

        /**
         * status is text with no fixed set of allowed values here; any check on it is a string
         * comparison, so a stray space or different case would not match under equals.
         */
        private String status;
        private String dtime;
        private String cjfs;

        public String getCarea() {
            return carea;
        }

        public void setCarea(String carea) {
            this.carea = carea;
        }

        private String carea;
        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        private String cartype;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDlatitude() {
            return dlatitude;
        }

        public void setDlatitude(String dlatitude) {
            this.dlatitude = dlatitude;
        }

        public String getDlongitude() {
            return dlongitude;
        }

        public void setDlongitude(String dlongitude) {
            this.dlongitude = dlongitude;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        /**
         * Coordinates are held as text in two sets, latitude/longitude and dlatitude/dlongitude;
         * keeping them as Strings preserves the digits exactly as set, and turning them into
         * numbers needs Double.parseDouble, which fails on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String dlatitude;
        private String dlongitude;


        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        private String zl;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getClassno() {
            return classno;
        }

        public void setClassno(String classno) {
            this.classno = classno;
        }

        /**
         * No equals or hashCode is defined, so two entries with the same tid still compare as
         * different objects and would both stay in a HashSet.
         */
        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

    }
}
