/*
 * Serializable bean of one job's fields, all strings except is_attend; no serialVersionUID is
 * declared, so the class shape is part of its serialized form and changing the fields breaks older
 * serialized copies.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * One part-time job in the lists.
 */
public class PartTimeJobEntity implements Serializable {
    private String img;
    private String title;
    private String style_type;
    /**
     * end_date and add_date are stored as text; no date parsing and no check of their order
     * happens here.
     */
    private String end_date;
    private String add_date;
    /**
     * amount and unit are separate strings; joining them for display or parsing amount is left to
     * callers.
     */
    private String amount;
    private String unit;
    private String id;
    /**
     * is_attend is a primitive int here and reads 0 when unset, whereas PanAppDetailEntity stores
     * is_attend as a string.
     */
    private int is_attend;
    private String user_id;
    private String user_type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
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
