/*
 * Holds one track point as text: date, time, speed, latitude, longitude and elevation, each a
 * String with plain accessors. Nothing is parsed or checked, so the numeric values need parsing
 * before use.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;

public class JourneyResponseLocation implements Serializable {

    /**
     * The fields have capitalized names while the accessors use get/set casing. Anything that maps
     * fields by name sees the capitalized form.
     */
    private String Date;
    private String Time;
    private String Speed;
    private String Latitude;
    private String Longitude;
    private String Elevation;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String Speed) {
        this.Speed = Speed;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getElevation() {
        return Elevation;
    }

    public void setElevation(String Elevation) {
        this.Elevation = Elevation;
    }
}
