/*
 * Holds an activity type, id and name for one search hit. Unlike SignEntity it does not implement
 * Serializable, so it cannot go into a Bundle as a Serializable extra.
 */
package com.example.microcampus.entity;

/**
 * A sign-in activity found by search.
 */
public class SignSearch {
    private int activity_type;
    private String id;
    private String name;

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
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
}
