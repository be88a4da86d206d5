/*
 * Holds the values a client needs to start a WeChat payment. They are filled through setters and
 * read back through getters, with no validation, and every value except timestamp is text.
 */
package com.example.microcampus.entity;

/**
 * WeChat pay parameters returned by the server.
 */
public class WXReturn {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A long, unlike the other fields, which are strings; no unit conversion happens here.
     */
    private long timestamp;
    /**
     * Named wxpackage because package is a reserved word in Java and cannot be a field name.
     */
    private String wxpackage;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
