/*
 * Bundles one DeclareEntity with two lists of ApproverEntity, kept under check_data and cc_data.
 * The setters store the given references as they are, so later changes to a passed list show
 * through the getters.
 */
package com.example.microcampus.entity;

import java.util.List;

public class DeclareDetailsEntity {
    private DeclareEntity declare_data;
    private List<ApproverEntity> check_data;
    private List<ApproverEntity> cc_data;

    public DeclareEntity getDeclare_data() {
        return declare_data;
    }

    public void setDeclare_data(DeclareEntity declare_data) {
        this.declare_data = declare_data;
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
