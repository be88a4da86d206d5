/*
 * Carries one list item as plain fields. The id, image, topic, date and several flags are kept as
 * strings, while scan_num, like_num and user_is_zan are kept as ints. Each getter and setter only
 * reads or writes its own field.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class StyleListEntity implements Serializable {

    private String id;
    private String img;
    /**
     * These counts are primitive ints, so a value that was never set reads as 0, not null.
     */
    private int    scan_num;
    private int    like_num;
    private String add_date;
    /**
     * can_click_zan is a string but user_is_zan is an int, so each one needs its own kind of
     * comparison.
     */
    private String can_click_zan;
    private int    user_is_zan;
    private String is_recommend;
    private String topic;
    private String is_cache;
    private String orderby;

    /**
     * Every string stays null and every int stays zero until the setters run.
     */
    public StyleListEntity() {
    }

    /**
     * Only img, scan_num, add_date and topic are filled; every other field stays null, or zero for
     * like_num and user_is_zan.
     */
    public StyleListEntity(String img, int scan_num, String add_date, String topic) {
        this.img = img;
        this.scan_num = scan_num;
        this.add_date = add_date;
        this.topic = topic;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(String is_cache) {
        this.is_cache = is_cache;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getCan_click_zan() {
        return can_click_zan;
    }

    public void setCan_click_zan(String can_click_zan) {
        this.can_click_zan = can_click_zan;
    }

    public int getUser_is_zan() {
        return user_is_zan;
    }

    public void setUser_is_zan(int user_is_zan) {
        this.user_is_zan = user_is_zan;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }
}
