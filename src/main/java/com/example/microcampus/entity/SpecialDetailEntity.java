/*
 * Holds the detail view of one special: a name, an id, two image strings, an introduction and two
 * counters. Every field is a String, the counters included, and the class is Serializable, so it
 * serializes whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A topic special with its counters.
 */
public class SpecialDetailEntity implements Serializable {
    private String name;
    private String id;
    private String avatar;
    private String background;
    /**
     * scan_num and topic_num are strings, so they must be parsed before any arithmetic, and a null
     * or non-numeric value makes that parsing fail.
     */
    private String scan_num;
    private String topic_num;
    private String introduction;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getScan_num() {
        return scan_num;
    }

    public void setScan_num(String scan_num) {
        this.scan_num = scan_num;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
