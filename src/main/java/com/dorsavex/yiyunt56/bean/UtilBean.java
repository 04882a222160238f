/*
 * sfsyg and Atype have getters but no setters, so they are filled only by deserialization or
 * reflection. The region strings and the coordinates have setters so they can be updated.
 */
package com.dorsavex.yiyunt56.bean;

/**
 * Stored login reply (sfsyg, Atype as in LoginResponseBean) plus the last located region and
 * position.
 */
public class UtilBean {

    private String sfsyg;
    private String Atype;
    private String province;
    private String city;
    private String district;
    /**
     * lat and lon are primitive doubles, so an instance that was never located holds 0.0 for both
     * rather than null. That cannot be told apart from a real zero coordinate.
     */
    private double lat;
    private double lon;

    public String getSfsyg() {
        return sfsyg;
    }

    public String getAtype() {
        return Atype;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
