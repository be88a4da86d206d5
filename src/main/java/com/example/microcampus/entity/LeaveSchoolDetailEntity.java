/*
 * Holds one step's names, its content, an int status and two remark Strings, with plain accessors
 * and no logic.
 */
package com.example.microcampus.entity;

/**
 * One step of a leave-school procedure; remark holds a JSON array.
 */
public class LeaveSchoolDetailEntity {
    private String name;
    private String content;
    private String pro_name;
    /**
     * status is an int and reads 0 when unset, so an unset step cannot be told from one whose
     * status is 0.
     */
    private int status;
    /**
     * remark is kept as raw text and parsing it is left to the caller. A null or malformed value
     * fails at that point.
     */
    private String remark;
    /**
     * pre_remark is a separate String, set and read on its own.
     */
    private String pre_remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPre_remark() {
        return pre_remark;
    }

    public void setPre_remark(String pre_remark) {
        this.pre_remark = pre_remark;
    }
}
