/*
 * Groups the CourseEntity items of one date: course_date is text, info lists that day's courses,
 * and both have plain accessors and are null until set.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseDay implements Serializable {
    private String course_date;
    private List<CourseEntity> info;

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public List<CourseEntity> getInfo() {
        return info;
    }

    public void setInfo(List<CourseEntity> info) {
        this.info = info;
    }
}
