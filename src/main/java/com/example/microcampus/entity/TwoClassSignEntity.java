/*
 * Wraps one string code with plain accessors; it stays null until set.
 */
package com.example.microcampus.entity;

/**
 * A sign-in code.
 */
public class TwoClassSignEntity {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
