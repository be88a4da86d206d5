/*
 * Holds the settings for one check-in: whether it is allowed, its date and time window as strings,
 * a location as longitude and latitude doubles with an address, and an int radius. All values pass
 * through plain accessors with no range checks.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SignInfoEntity implements Serializable {
    /**
     * A String flag that stays null until set.
     */
    private String is_sign_in; // 是否可以签到
    private String sign_in_date; //签到日期
    private String sign_in_start; //课前签到开始时间
    private String sign_in_end; //课前签到结束时间
    /**
     * lng and lat default to 0.0 when never set, which is a real coordinate, so a missing location
     * cannot be told apart from one at 0,0.
     */
    private double lng; //经度
    private double lat; //纬度
    private String address; //签到地址
    private int radius; //学生签到范围

    public String getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(String is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Declared between getRadius and setRadius; its position has no effect on behaviour.
     */
    private String sign_in_date2; // 时间简略

    public String getSign_in_date2() {
        return sign_in_date2;
    }

    public void setSign_in_date2(String sign_in_date2) {
        this.sign_in_date2 = sign_in_date2;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
