/*
 * Holds one student of a course's student list: image, name and id as strings, each with a plain
 * getter and setter and no checks, so any of them may be null.
 */
package com.example.microcampus.ui.activity.schedule;

/**
 * A student in a course's student list.
 */
public class CourseStudent {
    private String stu_img;
    private String stu_name;
    private String stu_id;

    public String getStu_img() {
        return stu_img;
    }

    public void setStu_img(String stu_img) {
        this.stu_img = stu_img;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getStu_id() {
        return stu_id;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }
}
