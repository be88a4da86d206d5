/*
 * Plain data holder for one step of an approval, with a getter and setter per field and no logic.
 * Every field, including id, user_id, identity and type, is a String, so checks need equals, e.g.
 * "1".equals(getType()), and a field that was never set reads as null.
 */
package com.example.microcampus.entity;

/**
 * One approver or copied person of a leave or declaration; type is the state of the step, "1" to
 * "5".
 */
public class ApproverEntity {
    private String avatar;
    private String user_name;
    private String date;
    private String content;
    private String value;
    /**
     * Kept as text; comparing it numerically needs parsing first.
     */
    private String type;
    private String name;
    private String id;
    private String identity;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
