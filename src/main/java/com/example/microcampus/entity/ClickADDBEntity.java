/*
 * Collects four string values of one click record through setters. None are validated, and each
 * stays null until its setter is called.
 */
package com.example.microcampus.entity;

/**
 * One ad click stored in the local database until it is uploaded.
 */
public class ClickADDBEntity {
    private String uid;
    private String type;
    private String aid;
    private String date;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
