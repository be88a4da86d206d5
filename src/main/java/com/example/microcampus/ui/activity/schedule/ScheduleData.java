/*
 * Holds a whole schedule: a Uinfo with the term settings in uinfo and a list of CourseDay entries
 * in cinfo.
 */
package com.example.microcampus.ui.activity.schedule;

import com.example.microcampus.entity.CourseDay;

import java.util.List;

/**
 * The schedule: the term settings and the courses per day.
 */
public class ScheduleData {
    private Uinfo uinfo;
    private List<CourseDay> cinfo;

    public Uinfo getUinfo() {
        return uinfo;
    }

    public void setUinfo(Uinfo uinfo) {
        this.uinfo = uinfo;
    }

    public List<CourseDay> getCinfo() {
        return cinfo;
    }

    public void setCinfo(List<CourseDay> cinfo) {
        this.cinfo = cinfo;
    }
}
