/*
 * Holds one leave application as a LeaveEntity, together with two ApproverEntity lists named
 * check_data and cc_data. Its accessors store and return these references unchanged, so an unset
 * list stays null.
 */
package com.example.microcampus.entity;

import java.util.List;

public class LeaveDetailsEntity {

    private LeaveEntity apply_data;

    private List<ApproverEntity> check_data;
    private List<ApproverEntity> cc_data;

    public LeaveEntity getApply_data() {
        return apply_data;
    }

    public void setApply_data(LeaveEntity apply_data) {
        this.apply_data = apply_data;
    }

    public List<ApproverEntity> getCheck_data() {
        return check_data;
    }

    public void setCheck_data(List<ApproverEntity> check_data) {
        this.check_data = check_data;
    }

    public List<ApproverEntity> getCc_data() {
        return cc_data;
    }

    public void setCc_data(List<ApproverEntity> cc_data) {
        this.cc_data = cc_data;
    }
}
