/*
 * Serializable record holding an event's sn, notice, description, image and result text, plus the
 * registrant's personal and contact fields. All are strings read and written through plain
 * accessors.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A new music event: its description and the registration details passed on to the form.
 */
public class EventEntity implements Serializable {
    /**
     * sn, notice, desc, img and result describe the event itself and are independent of the
     * registrant fields below.
     */
    private String sn;
    private String notice;
    /**
     * desc is kept as a string without length limits, and nothing here trims or formats it.
     */
    private String desc;
    private String img;
    private String result;
    private String name;
    /**
     * The registrant fields from name to email are stored without validation, so empty or
     * malformed values pass through unchanged.
     */
    private String sex;
    private String school_name;
    private String departments_name;
    /**
     * mobile, id_card and email stay null until set. Serializing the object carries these values
     * along with the rest.
     */
    private String mobile;
    private String id_card;
    private String email;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
