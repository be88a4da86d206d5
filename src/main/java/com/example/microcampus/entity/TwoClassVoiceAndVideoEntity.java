/*
 * Holds five strings, an int scan_num and a list of FileBean items, each wrapping one url string;
 * all are plain accessors with no checks.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A voice or video course with its media files.
 */
public class TwoClassVoiceAndVideoEntity {
    /**
     * getFile returns the stored list itself, and it is null when never set, so reading the first
     * url needs both a null check and an empty check.
     */
    private List<FileBean> file;
    private String title;
    /**
     * Reads 0 when unset, the same as a 0 that was sent.
     */
    private int scan_num;
    private String content;
    private String point;
    private String is_major;
    private String label;

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIs_major() {
        return is_major;
    }

    public void setIs_major(String is_major) {
        this.is_major = is_major;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Static, so FileBean items are created without an outer instance.
     */
    public static class FileBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
