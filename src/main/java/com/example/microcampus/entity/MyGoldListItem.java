/*
 * Mutable bean with no behaviour and no validation; every field is a string except is_show, so
 * amount and the dates reach callers as raw text.
 */
package com.example.microcampus.entity;

/**
 * One of the user's own gold panning posts.
 */
public class MyGoldListItem {
    /**
     * img, title, style_type, amount, unit, end_date, add_date and id match PartTimeJobEntity in
     * name and type, but this class is not Serializable, so it cannot be passed where
     * java.io.Serializable is required without first converting it.
     */
    private String img;
    private String title;
    private String style_type;
    private String amount;
    private String unit;
    private String end_date;
    private String add_date;
    private String gp_type;
    /**
     * is_show is a primitive int, so an item whose value was never set reads as 0 rather than
     * null.
     */
    private int is_show;
    private String id;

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

    public String getGp_type() {
        return gp_type;
    }

    public void setGp_type(String gp_type) {
        this.gp_type = gp_type;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
