/*
 * Serializable bean for one course entry. It holds ids and names as strings, plus int fields for
 * week, student count, sign-in state, comment, add type, and like and unlike counts. Every field
 * has a plain getter and setter with no validation, so each value is exactly what was last stored.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class CourseEntity implements Serializable {
    private String course_id;
    private String course_name;
    /**
     * Held as a single string; nothing in this class splits or parses it.
     */
    private String section_ids;
    private String classroom_name;
    /**
     * week is an int while course_week is a String; they are separate fields, and neither is
     * derived from the other.
     */
    private int week;
    private String teacher_name;
    private String course_week;
    private int stu_num;
    private String content;
    /**
     * This and the other int fields are 0 until set, since Java zero-initialises fields.
     */
    private int is_sign_in;
    private int comment;
    private int add_type;
    /**
     * Like and unlike counts are kept apart; no total or difference is computed here.
     */
    private int like_count;
    private int unlike_count;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getSection_ids() {
        return section_ids;
    }

    public void setSection_ids(String section_ids) {
        this.section_ids = section_ids;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public void setClassroom_name(String classroom_name) {
        this.classroom_name = classroom_name;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse_week() {
        return course_week;
    }

    public void setCourse_week(String course_week) {
        this.course_week = course_week;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getAdd_type() {
        return add_type;
    }

    public void setAdd_type(int add_type) {
        this.add_type = add_type;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(int unlike_count) {
        this.unlike_count = unlike_count;
    }
}
