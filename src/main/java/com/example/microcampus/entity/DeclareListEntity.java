/*
 * Summarises one declaration for a list row: an id, image, title, date and label name as strings,
 * plus an int audit value.
 */
package com.example.microcampus.entity;

/**
 * One declaration in the student's list; audit is 0, 1 or 9, shown as a state icon.
 */
public class DeclareListEntity {
    private String id;
    private String img;
    private String title;
    /**
     * add_date is a raw string and is never parsed here.
     */
    private String add_date;
    private String label_name;
    /**
     * audit defaults to 0 when never set, and setAudit accepts any int. No range is enforced here.
     */
    private int audit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }
}
