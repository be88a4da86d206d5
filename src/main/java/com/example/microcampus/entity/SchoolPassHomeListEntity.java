/*
 * Holds one list entry made of a topic with its publisher, school, date and a set of flags, plus a
 * selection flag. The 0/1 flags such as is_top and is_read are Strings, is_publisher is an int and
 * isChoose is a boolean. Each kind is tested differently, for example "1".equals(getIs_read()) but
 * getIs_publisher() == 1. The accessors only store and return values.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SchoolPassHomeListEntity implements Serializable {
    private String id;
    private String topic; // 标题
    /**
     * Because is_top is a String, an unset value is null rather than "0"; a check written as
     * "1".equals(is_top) avoids a NullPointerException.
     */
    private String is_top; //是否置顶（0：不置顶 1：置顶）
    private String is_forward; //是否允许转发 0：不允许 1：允许
    private String receipt_type; //回执类型 0：无 1：申请
    private String add_user_name; //发布者
    /**
     * add_date is kept as a String, so sorting or comparing dates needs parsing first.
     */
    private String add_date; //发送时间
    private String school_name; //学校名称
    private String add_user_id; //发布者id
    private String add_user_type; //发布者类型 teacher student admin
    private String is_read; //是否已读 0：未读 1：已读
    private String is_receipt; //是否有回执 0：无回执 1：有回执
    private String is_attachment; //是否有附件 0：无附件 1：有附件
    private String img; //学校logo
    /**
     * As an int, is_publisher defaults to 0, meaning not the publisher, when never set.
     */
    private int is_publisher; //是否是发布人员 0：不是 1：是
    /**
     * isChoose is the only field with an explicit initial value; it starts false so a new item
     * begins unselected.
     */
    private boolean isChoose = false; // 是否选中
    /**
     * is_open and label_id are stored as Strings with no check on their content.
     */
    private String is_open; // 是否公开
    private String label_id; // 标签id

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    /**
     * These accessors drop the field's own spelling: isChoose() and setChoose(boolean) follow the
     * boolean getter style instead of getIsChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_forward() {
        return is_forward;
    }

    public void setIs_forward(String is_forward) {
        this.is_forward = is_forward;
    }

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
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

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getIs_attachment() {
        return is_attachment;
    }

    public void setIs_attachment(String is_attachment) {
        this.is_attachment = is_attachment;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(int is_publisher) {
        this.is_publisher = is_publisher;
    }
}
