/*
 * Holds three plain strings for one slot with no parsing or checks. The date and section time are
 * not interpreted here, so sorting or comparing slots by time is left to the code that reads them.
 */
package com.example.microcampus.entity;

/**
 * A bookable psychology time slot.
 */
public class PsychologyTime {
    private String course_date;
    private String section_time;
    private String attend_id;

    public String getCourse_date() {
        return course_date;
    }

    public void setCourse_date(String course_date) {
        this.course_date = course_date;
    }

    public String getSection_time() {
        return section_time;
    }

    public void setSection_time(String section_time) {
        this.section_time = section_time;
    }

    public String getAttend_id() {
        return attend_id;
    }

    public void setAttend_id(String attend_id) {
        this.attend_id = attend_id;
    }
}
