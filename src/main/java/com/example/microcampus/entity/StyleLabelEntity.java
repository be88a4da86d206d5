/*
 * Describes one entry in a configurable grid: its id, name and image, link strings, display and
 * selection flags, an ordering value, type codes and a boolean showRed. Most flags are ints, one
 * is a String and showRed is a boolean, so each must be compared in its own type. Nothing here
 * sorts by app_orderby or filters by is_show; callers do that.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A home or style label (an app entry); is_select and is_my_mien are 0 or 1.
 */
public class StyleLabelEntity implements Serializable {
    private String id;
    /**
     * api_url, url and link_url are three separate link strings, and none is derived from another.
     */
    private String api_url;
    private int is_show;
    private int is_select;
    private String img;
    private String name;
    /**
     * type and use_type are independent ints, and unset values read as 0.
     */
    private int type;
    private int app_orderby;
    private boolean showRed;
    private int is_my_mien;
    private String url;
    /**
     * is_default_show is a String, unlike is_show, so compare it with equals, not ==.
     */
    private String is_default_show;
    private int use_type;
    private String link_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * app_orderby is an int with no range check. Entries with equal values are left in whatever
     * order the caller's sort gives them.
     */
    public int getApp_orderby() {
        return app_orderby;
    }

    public void setApp_orderby(int app_orderby) {
        this.app_orderby = app_orderby;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public int getIs_my_mien() {
        return is_my_mien;
    }

    public void setIs_my_mien(int is_my_mien) {
        this.is_my_mien = is_my_mien;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_default_show() {
        return is_default_show;
    }

    public void setIs_default_show(String is_default_show) {
        this.is_default_show = is_default_show;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
