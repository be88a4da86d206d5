/*
 * Serializable holder for five values: a grade string and integer semester, school week, current
 * week and section count. Each has a plain getter and setter, with no checks or derived logic.
 */
package com.example.microcampus.ui.activity.schedule;

import java.io.Serializable;

/**
 * Because it implements Serializable, it can be put in a Bundle or Intent extra. The int fields
 * stay 0 until they are set.
 */
public class Uinfo implements Serializable{
    private String grade;
    private int semester;
    private int school_week;
    private int current_week;
    private int section_num;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getSemester() {
        return semester;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }

    public int getSchool_week() {
        return school_week;
    }

    public void setSchool_week(int school_week) {
        this.school_week = school_week;
    }

    public int getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(int current_week) {
        this.current_week = current_week;
    }

    public int getSection_num() {
        return section_num;
    }

    public void setSection_num(int section_num) {
        this.section_num = section_num;
    }
}
