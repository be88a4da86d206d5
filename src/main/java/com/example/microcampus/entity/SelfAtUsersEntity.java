/*
 * Stores a user id and user type as strings. It implements Serializable and both fields are
 * Strings, so default Java serialization covers the whole object.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A user mentioned in a topic.
 */
public class SelfAtUsersEntity implements Serializable {
    private String user_id;
    private String user_type;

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
