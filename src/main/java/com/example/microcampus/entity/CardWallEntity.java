/*
 * Carries the fields of one wall post as strings, filled through setters and read through getters
 * with no checks or conversion.
 */
package com.example.microcampus.entity;

/**
 * One post on the card wall.
 */
public class CardWallEntity {
    /**
     * The poster's id and type are kept as two separate strings. Nothing here combines or
     * validates them.
     */
    private String add_user_id;
    private String add_user_type;
    private String id;
    private String add_user_name;
    private String content;
    /**
     * add_date is kept as a raw string and is never parsed, so its format is whatever the setter
     * was given.
     */
    private String add_date;
    private String school_name;
    /**
     * avatar and sex are strings too. No fixed set of values is enforced for sex here.
     */
    private String avatar;
    private String sex;

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    /**
     * id is the post's own identifier, held apart from add_user_id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
