/*
 * Mutable pair of strings: val is never parsed as a number and color is never checked, so
 * conversion for drawing happens in the caller.
 */
package com.example.microcampus.entity;

/**
 * One slice of the pie chart: a value and its colour.
 */
public class PieCharValtEntity {
    private String val;
    private String color;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
