/*
 * Holds four strings for one person: avatar, name, id and type. It is Serializable and every field
 * is a String, so the whole object serializes by default. The id and type are stored separately
 * and nothing links them.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A person on a sign-in feedback.
 */
public class SignFeedbackInfoPeopleEntity implements Serializable {
    private String user_avatar;
    private String user_name;
    private String user_id;
    private String user_type;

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
