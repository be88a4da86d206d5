/*
 * Plain data holder for one style showcase detail record. It carries identity, image, date and
 * counters, permission flags, the user's own state, publisher and organization names, and a step
 * text. It has no logic: each field has a plain getter and setter, and the class is Serializable
 * so a whole record can move as one object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * 风采展示详情实体
 */

public class StyleDetailEntity implements Serializable {

    /**
     * The id is kept as text, not as a number.
     */
    private String id;
    private String img;
    /**
     * The date is kept as the raw string; nothing here parses it.
     */
    private String add_date;
    /**
     * The int counters scan_num and like_num are 0 until they are set.
     */
    private int scan_num;
    private String topic;
    private String content;
    private int like_num;
    /**
     * The is_can_* flags are Strings, while is_user_zan and is_user_collect are ints, so checks on
     * the first group must compare strings and checks on the second must compare numbers.
     */
    private String is_can_forward;
    private String is_can_collect;
    private String is_can_like;
    private String is_can_comment;
    /**
     * These int flags are 0 when never set, and that value cannot be told apart from an explicit
     * 0.
     */
    private int is_user_zan;
    private int is_user_collect;
    private String avatar;
    /**
     * This is the only field whose name starts with a capital letter; its accessors are still
     * named getPublisher and setPublisher.
     */
    private String Publisher;
    private String committee_name;
    private String school_name;
    private String departments_name;
    /**
     * A second department name is stored next to departments_name; both are kept exactly as given.
     */
    private String departments_name2;
    private String class_name;
    private String add_user_name;
    /**
     * Null until setStepText is called.
     */
    private String stepText;

    public String getStepText() {
        return stepText;
    }

    public void setStepText(String stepText) {
        this.stepText = stepText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    /**
     * Returns 0 if no value was ever set.
     */
    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getIs_can_forward() {
        return is_can_forward;
    }

    public void setIs_can_forward(String is_can_forward) {
        this.is_can_forward = is_can_forward;
    }

    public String getIs_can_collect() {
        return is_can_collect;
    }

    public void setIs_can_collect(String is_can_collect) {
        this.is_can_collect = is_can_collect;
    }

    public String getIs_can_like() {
        return is_can_like;
    }

    public void setIs_can_like(String is_can_like) {
        this.is_can_like = is_can_like;
    }

    public String getIs_can_comment() {
        return is_can_comment;
    }

    public void setIs_can_comment(String is_can_comment) {
        this.is_can_comment = is_can_comment;
    }

    /**
     * Returns 0 if never set, the same as an explicit 0.
     */
    public int getIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(int is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public int getIs_user_collect() {
        return is_user_collect;
    }

    public void setIs_user_collect(int is_user_collect) {
        this.is_user_collect = is_user_collect;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPublisher() {
        return Publisher;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field
     * without needing this.
     */
    public void setPublisher(String publisher) {
        Publisher = publisher;
    }

    public String getCommittee_name() {
        return committee_name;
    }

    public void setCommittee_name(String committee_name) {
        this.committee_name = committee_name;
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

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }
}
