/*
 * Serializable bean of one appointment's fields that holds no logic; with no serialVersionUID
 * declared, changing the field list breaks reading instances serialized before the change.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A psychology appointment.
 */
public class PsychologyDetailsEntity implements Serializable {
    private String detail_id;
    private String course_id;
    /**
     * message_count and current_status are primitive ints, so unset values read as 0 and cannot be
     * told apart from real zeros.
     */
    private int message_count;
    private int current_status;
    private String appoint_name;
    /**
     * teacherAvatar is the only camelCase field here, so anything that maps fields by name sees
     * this exact spelling, not a snake_case one.
     */
    private String teacherAvatar;
    /**
     * detail_date and section_time are separate strings; combining or parsing them into one time
     * is left to callers.
     */
    private String detail_date;
    private String section_time;
    private String teacher_name;
    /**
     * attend_id, detail_id and course_id are three independent string ids; nothing here checks
     * that they refer to the same appointment.
     */
    private String attend_id;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(int current_status) {
        this.current_status = current_status;
    }

    public String getAppoint_name() {
        return appoint_name;
    }

    public void setAppoint_name(String appoint_name) {
        this.appoint_name = appoint_name;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getDetail_date() {
        return detail_date;
    }

    public void setDetail_date(String detail_date) {
        this.detail_date = detail_date;
    }

    public String getSection_time() {
        return section_time;
    }

    public void setSection_time(String section_time) {
        this.section_time = section_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getAttend_id() {
        return attend_id;
    }

    public void setAttend_id(String attend_id) {
        this.attend_id = attend_id;
    }
}
