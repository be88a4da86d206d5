/*
 * Pairs an int section count with a free-text arrangement string, set and read only through
 * accessors.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class PsychologySectionInfo implements Serializable {
    /**
     * As an int it defaults to 0 when never set, while course_arrange defaults to null.
     */
    private int section_num; // 课程节数
    private String course_arrange; // 课程安排

    public int getSection_num() {
        return section_num;
    }

    public void setSection_num(int section_num) {
        this.section_num = section_num;
    }

    public String getCourse_arrange() {
        return course_arrange;
    }

    public void setCourse_arrange(String course_arrange) {
        this.course_arrange = course_arrange;
    }
}
