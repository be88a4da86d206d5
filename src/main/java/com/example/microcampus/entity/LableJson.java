/*
 * Holds an id and an int type that only the two-argument constructor sets; the empty constructor
 * leaves id null and type 0.
 */
package com.example.microcampus.entity;

/**
 * A selected home label as sent to the server.
 */
public class LableJson {
    private String id;
    private int type;

    public LableJson() {
    }

    public LableJson(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
