/*
 * Carries a list of CourseAnswerEntity questions under qs, together with rid and limit_time. Both
 * numbers are primitive ints, so a value that was never set reads as 0, not null.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class TwoClassAnswerEntity implements Serializable {

    private List<CourseAnswerEntity> qs;
    private int       rid;
    private int       limit_time;

    public List<CourseAnswerEntity> getQs() {
        return qs;
    }

    public void setQs(List<CourseAnswerEntity> qs) {
        this.qs = qs;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }
}
