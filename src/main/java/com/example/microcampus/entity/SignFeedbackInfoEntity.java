/*
 * Holds one feedback record: a reason, photo strings, a review status, a list of
 * SignFeedbackInfoPeopleEntity and details of the reviewer, each set and read through accessors.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignFeedbackInfoEntity implements Serializable {
    private String reason; // 反馈理由
    /**
     * Declared as ArrayList rather than List, so setImg accepts only an ArrayList or a subclass of
     * it.
     */
    private ArrayList<String> img; // 反馈照片
    /**
     * A String with three states, so test "0", "1" and "2" as text.
     */
    private String is_pass; // 是否通过 0审核中 1通过 2退回
    private List<SignFeedbackInfoPeopleEntity> approve;
    private String audit_type; // 审核人分类 admin管理员 teacher老师
    private String audit_by_name; // 审核人名字
    private String audit_by_avatar; // 审核人头像

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(String is_pass) {
        this.is_pass = is_pass;
    }

    public List<SignFeedbackInfoPeopleEntity> getApprove() {
        return approve;
    }

    public void setApprove(List<SignFeedbackInfoPeopleEntity> approve) {
        this.approve = approve;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getAudit_by_name() {
        return audit_by_name;
    }

    public void setAudit_by_name(String audit_by_name) {
        this.audit_by_name = audit_by_name;
    }

    public String getAudit_by_avatar() {
        return audit_by_avatar;
    }

    public void setAudit_by_avatar(String audit_by_avatar) {
        this.audit_by_avatar = audit_by_avatar;
    }

    /**
     * Prints only reason, img, is_pass and approve; the three audit fields are left out, so logs
     * do not show the reviewer.
     */
    @Override
    public String toString() {
        return "SignFeedbackInfoEntity{" +
                "reason='" + reason + '\'' +
                ", img=" + img +
                ", is_pass='" + is_pass + '\'' +
                ", approve=" + approve +
                '}';
    }
}
