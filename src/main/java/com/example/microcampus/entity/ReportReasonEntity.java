/*
 * Keeps an id and a name as two string fields, each read and written through a plain getter and
 * setter that checks nothing.
 */
package com.example.microcampus.entity;

/**
 * A reason offered when reporting a topic.
 */
public class ReportReasonEntity {
    private String id;
    private String name;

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
