/*
 * Holds a chat contact as a user id, name and avatar plus three flags. It is Serializable, so it
 * can be written out whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A chat contact or group; group is true for a group, and also for the group owner in a member
 * list.
 */
public class ImContactsEntity implements Serializable {
    private String userId;
    private String name;
    private String avatar;
    /**
     * check and sendSuccess start false and change only through their setters.
     */
    private boolean check;
    /**
     * group has no setter. Only the four-argument constructor sets it, so objects built by the
     * other constructors always read false.
     */
    private boolean group;
    private boolean sendSuccess;

    /**
     * Leaves every String null and every flag false; the fields are then filled through the
     * setters.
     */
    public ImContactsEntity() {
    }

    public ImContactsEntity(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    public ImContactsEntity(String userId, String name, String avatar, boolean group) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.group = group;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }
}
