/*
 * No setters exist, so values are fixed once a constructor runs, and only height, width and number
 * have getters.
 */
package com.example.microcampus.entity;

/**
 * A screen size and the name of the resource set that fits it.
 */
public class MatchEntity {
    private String height;
    private String width;
    private String number;
    private String name;

    public MatchEntity() {
    }

    /**
     * Arguments come in the order number, name, height, width, which differs from the field order,
     * so positional callers must follow this signature; the no-argument constructor leaves every
     * field null.
     */
    public MatchEntity(String number, String name, String height, String width) {
        this.number = number;
        this.name = name;
        this.height = height;
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getNumber() {
        return number;
    }
}
