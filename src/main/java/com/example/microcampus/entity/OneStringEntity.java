/*
 * Two independent string fields, both null until set; with only the default constructor, values
 * arrive through the setters.
 */
package com.example.microcampus.entity;

/**
 * A reply carrying one value.
 */
public class OneStringEntity {
    private String gate;
    private String info;

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
