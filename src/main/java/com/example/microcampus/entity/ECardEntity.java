/*
 * Holds one record's sign name, department and class names, several date and time strings, an id,
 * sn, an int type and a name, all through plain accessors.
 */
package com.example.microcampus.entity;

/**
 * One e-card clock-in record; the QR code screen also builds one and encodes it as JSON.
 */
public class ECardEntity {
    private String sign_name;
    /**
     * Two department name fields are kept side by side, and nothing here relates one to the other.
     */
    private String departments_name;
    private String departments_name2;
    private String class_name;
    /**
     * sign_date, sign_in_date, sign_in_start and sign_in_end are all strings, so none is parsed or
     * checked for order here. A start later than its end would be stored unchanged.
     */
    private String sign_date;
    private String sign_in_date;
    private String sign_in_start;
    private String sign_in_end;
    /**
     * timestamp is a string that keeps whatever digits or format the setter gets. No numeric
     * conversion happens here.
     */
    private String timestamp;
    private String id;
    private String sn;
    /**
     * type is the only int field. It reads 0 until setType is called, which cannot be told apart
     * from an explicit 0.
     */
    private int type;
    private String name;

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
