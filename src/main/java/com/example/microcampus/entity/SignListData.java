/*
 * Groups a date string with a list of SignEntity records and an int radius.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class SignListData implements Serializable {
    private int check_radius; //签到有效范围
    private String date;
    private List<SignEntity> signInRecord;

    /**
     * Leaves check_radius at 0, so callers that need it must also call setCheck_radius.
     */
    public SignListData(String date, List<SignEntity> signInRecord) {
        this.date = date;
        this.signInRecord = signInRecord;
    }

    /**
     * Leaves date and signInRecord null and check_radius at 0.
     */
    public SignListData() {

    }

    public int getCheck_radius() {
        return check_radius;
    }

    public void setCheck_radius(int check_radius) {
        this.check_radius = check_radius;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SignEntity> getSignInRecord() {
        return signInRecord;
    }

    public void setSignInRecord(List<SignEntity> signInRecord) {
        this.signInRecord = signInRecord;
    }
}
