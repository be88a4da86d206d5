/*
 * Wraps one string field with a getter and setter; it stays null until set.
 */
package com.example.microcampus.entity;

/**
 * One approver, sent to the server as JSON.
 */
public class TwoClassLeaveData {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
