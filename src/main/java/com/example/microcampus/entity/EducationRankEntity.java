/*
 * Serializable pair of a school name and a double rate. rate starts at 0.0 and accepts any double,
 * including negatives or large values, since nothing checks it.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A school and its rate, shown as a progress bar.
 */
public class EducationRankEntity implements Serializable {
    private String school_name;
    private double rate;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
