/*
 * Serializable bean with no serialVersionUID, so changing its fields breaks reading copies
 * serialized earlier.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A psychology course slot and its teacher.
 */
public class PsychologyCourseEntity implements Serializable {
    private String id;
    /**
     * course_id is kept separately from id; PsychologyDetailsEntity has a course_id of the same
     * String type, so values can be compared across the two classes.
     */
    private String course_id;
    private String teacher_name;
    /**
     * course_status is a primitive int and reads 0 when never set.
     */
    private int course_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getCourse_status() {
        return course_status;
    }

    public void setCourse_status(int course_status) {
        this.course_status = course_status;
    }
}
