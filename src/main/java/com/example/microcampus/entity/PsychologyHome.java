/*
 * Combines a PsychologySectionInfo, a NoticeEntity and a three-level nested list of
 * PsychologyCourseEntity, exposing each through a getter and setter without copying.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class PsychologyHome implements Serializable {
    private PsychologySectionInfo arrange;
    /**
     * Reaching one course takes three index steps, for example courseList.get(i).get(j).get(k);
     * nothing checks for null at any level.
     */
    private List<List<List<PsychologyCourseEntity>>> courseList; //所有课程
    private NoticeEntity notice;
    public NoticeEntity getNotice() {
        return notice;
    }
    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }

    public PsychologySectionInfo getArrange() {
        return arrange;
    }

    public void setArrange(PsychologySectionInfo arrange) {
        this.arrange = arrange;
    }

    public List<List<List<PsychologyCourseEntity>>> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<List<List<PsychologyCourseEntity>>> courseList) {
        this.courseList = courseList;
    }
}
