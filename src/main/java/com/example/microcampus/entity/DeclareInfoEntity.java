/*
 * Gathers one declaration's text, label, audit status and three lists: image strings, FileEntity
 * attachments and LevelData audit entries. All are set and read through plain accessors.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A student's declaration with its images, files and the approvers in audit.
 */
public class DeclareInfoEntity {
    /**
     * img, file and audit start null and are replaced whole by their setters. The getters hand
     * back the stored list itself, so changes a caller makes to it show up here.
     */
    private List<String> img;
    private String title;
    private String label_nm;
    private String content;
    /**
     * declare_audit is an int, so it reads 0 until setDeclare_audit is called. That default cannot
     * be told apart from a stored 0.
     */
    private int declare_audit;
    private String declare_reason;
    private List<FileEntity> file;
    private String label_id;
    private List<LevelData> audit;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel_nm() {
        return label_nm;
    }

    public void setLabel_nm(String label_nm) {
        this.label_nm = label_nm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDeclare_audit() {
        return declare_audit;
    }

    public void setDeclare_audit(int declare_audit) {
        this.declare_audit = declare_audit;
    }

    public String getDeclare_reason() {
        return declare_reason;
    }

    public void setDeclare_reason(String declare_reason) {
        this.declare_reason = declare_reason;
    }

    public List<FileEntity> getFile() {
        return file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public List<LevelData> getAudit() {
        return audit;
    }

    public void setAudit(List<LevelData> audit) {
        this.audit = audit;
    }
}
