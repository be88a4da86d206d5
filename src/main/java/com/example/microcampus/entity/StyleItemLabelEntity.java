/*
 * Holds one node of a label tree. Each node has a name, an id, an image and several display values
 * kept as strings, an optional list of child nodes in next, a numeric upd_date and a mutable
 * selection flag. Each accessor only reads or writes its field, so nothing is checked or defaulted
 * beyond Java's null, zero and false.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class StyleItemLabelEntity implements Serializable {

    private String                  id;
    private String                  name;
    private String                  img;
    private String                  orderby;
    private String                  show_type;
    private String                  is_bottom;
    private String                  lowest;
    private String                  bottom_show;
    /**
     * Children are of the same type, so labels can nest to any depth; this stays null until
     * setNext is called.
     */
    private List<StyleItemLabelEntity> next;

    private int upd_date;
    /**
     * The accessors isChoose and setChoose expose this as a JavaBeans property named choose, not
     * isChoose.
     */
    private boolean isChoose;


    public int getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(int upd_date) {
        this.upd_date = upd_date;
    }

    public StyleItemLabelEntity() {
    }

    /**
     * The name comes first and the id second, the reverse of the field order; swapped arguments
     * still compile because both are strings.
     */
    public StyleItemLabelEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getIs_bottom() {
        return is_bottom;
    }

    public void setIs_bottom(String is_bottom) {
        this.is_bottom = is_bottom;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getBottom_show() {
        return bottom_show;
    }

    public void setBottom_show(String bottom_show) {
        this.bottom_show = bottom_show;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<StyleItemLabelEntity> getNext() {
        return next;
    }

    public void setNext(List<StyleItemLabelEntity> next) {
        this.next = next;
    }
}
