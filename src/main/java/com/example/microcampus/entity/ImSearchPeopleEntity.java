/*
 * Holds a found user's avatar, name and apay_id as Strings with plain accessors. It is
 * Serializable so a result can be written out whole, and every field is null until its setter
 * runs.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A user found by the chat search.
 */
public class ImSearchPeopleEntity implements Serializable {
    private String avatar;
    private String name;
    private String apay_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }
}
