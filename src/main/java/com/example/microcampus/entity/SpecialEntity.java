/*
 * Holds a list entry for one special: carousel, id, name, avatar and introduction, all as strings.
 * Compared with SpecialDetailEntity it adds carousel and lacks background and the counters, so a
 * list entry cannot supply the detail counters by itself.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A topic special in the list.
 */
public class SpecialEntity implements Serializable {
    /**
     * Stored as a single string, not as a list.
     */
    private String carousel;
    private String id;
    private String name;
    private String avatar;
    private String introduction;

    public String getCarousel() {
        return carousel;
    }

    public void setCarousel(String carousel) {
        this.carousel = carousel;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
