/*
 * Groups a text body with two lists, image strings and FileEntity items. The getters return the
 * very lists stored, so changes made to a returned list show up in this object.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The content of an application, with its images and files.
 */
public class TjtdxyApplyContentEntity {
    private String content;
    private List<String> img;
    private List<FileEntity> file;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<FileEntity> getFile() {
        return file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }
}
