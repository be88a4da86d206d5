/*
 * Holds one post's text, location, dates, quantity, price, images, poster and comment data. Each
 * field is filled by a setter and read by a getter, with no derived values or checks. Fields never
 * set keep Java defaults: null for strings and lists, 0 for ints and 0.0 for doubles.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A gold panning post (part-time job or flea market item); the publish screens fill it and the
 * detail screens read it.
 */
public class GoldPanningInfoEntity {
    private String area_type;
    private String title;
    private String style_id;
    private String content;
    private String address_to;
    /**
     * Longitude and latitude are doubles that start at 0.0, so an unset location reads as the
     * point 0,0 rather than as missing. The setters take any value without range checks.
     */
    private double address_to_lng;
    private double address_to_lat;
    private String end_date;
    /**
     * num is an int while unit and amount are strings, and nothing here multiplies or totals them.
     */
    private int num;
    private String unit;
    /**
     * amount stays text, so a price such as 12.50 keeps its written form and no floating-point
     * rounding applies.
     */
    private String amount;
    /**
     * img holds image strings. The getter returns the stored list itself, so edits by a caller
     * change this object's list.
     */
    private List<String> img;
    private String mobile;
    private String user_avatar;
    private String user_name;
    private String style_type;
    /**
     * trust is a string, so whatever form the setter gets is kept unchanged.
     */
    private String trust;
    private String add_date;
    /**
     * comment_num and comment_list are set separately, so the count need not match the list's
     * size. For example, a count of 5 can sit beside a list of 2.
     */
    private int comment_num;
    private List<WordsEntity> comment_list;
    /**
     * apay_id, unit_nm and apply_date are plain strings stored without parsing.
     */
    private String apay_id;
    /**
     * is_attend and is_show are ints that read 0 until set, and any int value is accepted.
     */
    private int is_attend;
    private String unit_nm;
    private String apply_date;
    /**
     * user_num is stored as a string, so no numeric comparison happens here.
     */
    private String user_num;
    private int is_show;
    /**
     * user_id and user_type are two separate strings identifying the poster. Setting one leaves
     * the other unchanged.
     */
    private String user_id;
    private String user_type;

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress_to() {
        return address_to;
    }

    public void setAddress_to(String address_to) {
        this.address_to = address_to;
    }

    public double getAddress_to_lng() {
        return address_to_lng;
    }

    public void setAddress_to_lng(double address_to_lng) {
        this.address_to_lng = address_to_lng;
    }

    public double getAddress_to_lat() {
        return address_to_lat;
    }

    public void setAddress_to_lat(double address_to_lat) {
        this.address_to_lat = address_to_lat;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getTrust() {
        return trust;
    }

    public void setTrust(String trust) {
        this.trust = trust;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<WordsEntity> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<WordsEntity> comment_list) {
        this.comment_list = comment_list;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public String getUnit_nm() {
        return unit_nm;
    }

    public void setUnit_nm(String unit_nm) {
        this.unit_nm = unit_nm;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
