/*
 * Describes one course or activity card as flat strings for title, dates, status and point, plus a
 * list of StyleItemLabelEntity items and one nested Bottom. Everything is stored as handed over,
 * so dates and point stay text. The list and the Bottom are returned as the same objects, and a
 * field left unset stays null, or 0 for timeNg.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A two-class course or activity on the home screens.
 */
public class TwoClassHomeEntity {
    private String img;
    /**
     * A String, so states are told apart by text comparison, and it is null when unset.
     */
    private String course_status;
    private String title;
    private String content;
    /**
     * Text, not a number; a caller adding up points parses it and must allow for null.
     */
    private String point;
    private String label_name;
    private String file_type;
    private String id;
    /**
     * top and bottom can both be null when unset, so code reading getBottom().getName() must check
     * for null first.
     */
    private List<StyleItemLabelEntity> top;
    private Bottom bottom;
    private String helper;
    /**
     * The only int here, so it reads 0 when unset.
     */
    private int timeNg;
    /**
     * start_date and end_date are strings that are never compared here, so an end before the start
     * is accepted.
     */
    private String start_date;
    private String end_date;
    private String is_major;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<StyleItemLabelEntity> getTop() {
        return top;
    }

    public void setTop(List<StyleItemLabelEntity> top) {
        this.top = top;
    }

    public Bottom getBottom() {
        return bottom;
    }

    public void setBottom(Bottom bottom) {
        this.bottom = bottom;
    }

    public String getHelper() {
        return helper;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public int getTimeNg() {
        return timeNg;
    }

    public void setTimeNg(int timeNg) {
        this.timeNg = timeNg;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getIs_major() {
        return is_major;
    }

    public void setIs_major(String is_major) {
        this.is_major = is_major;
    }

    /**
     * Static, so a Bottom is built without a TwoClassHomeEntity. It holds four strings, and
     * because bottom_show and show_type are text, they are compared as strings.
     */
    public static class Bottom {
        private String bottom_show;
        private String name;
        private String id;
        private String show_type;

        public String getBottom_show() {
            return bottom_show;
        }

        public void setBottom_show(String bottom_show) {
            this.bottom_show = bottom_show;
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

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
    }
}
