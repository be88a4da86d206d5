/*
 * Holds three strings for one sign-in record, with plain accessors.
 */
package com.example.microcampus.entity;

/**
 * One daily sign-in record.
 */
public class TjtdxyDailyEntity {
    private String title;
    private String sign_in_day;
    /**
     * Text rather than a boolean, so callers test it by comparing strings, and it is null when
     * never set.
     */
    private String is_pass;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSign_in_day() {
        return sign_in_day;
    }

    public void setSign_in_day(String sign_in_day) {
        this.sign_in_day = sign_in_day;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }
}
