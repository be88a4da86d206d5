/*
 * Gathers one declaration's text fields with two attachment lists, FileEntity items and image
 * strings, all set and read through plain accessors. Nothing is parsed or checked, so add_date
 * stays text and a list that is never set stays null rather than empty.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A declaration as the teacher reviews it.
 */
public class TwoClassDeclareEntity {
    private String avatar;
    /**
     * A single string kept apart from the file list; nothing here derives one from the other, so
     * the two can disagree.
     */
    private String file_url;
    private String title;
    private String add_date;
    private String name;
    private String id;
    private String label_nm;
    private String content;
    /**
     * getFile and getImg return the stored lists themselves, so changes made to a returned list
     * show up in this object.
     */
    private List<FileEntity> file;
    /**
     * One string, not a list of audit steps, so any structure inside it is left to the caller.
     */
    private String declare_audit;
    private List<String> img;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<FileEntity> getFile() {
        return file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public String getDeclare_audit() {
        return declare_audit;
    }

    public void setDeclare_audit(String declare_audit) {
        this.declare_audit = declare_audit;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
