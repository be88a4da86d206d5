/*
 * Holds the strings describing one commented item: image, title, latest add date, id and gp_type,
 * each filled and read through plain accessors.
 */
package com.example.microcampus.entity;

/**
 * One gold panning item the user has commented on.
 */
public class CommentsGoldEntity {
    private String img;
    private String title;
    /**
     * last_add_date is kept as an unparsed string, so any date comparison or formatting has to
     * happen wherever it is read.
     */
    private String last_add_date;
    private String id;
    private String gp_type;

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

    public String getLast_add_date() {
        return last_add_date;
    }

    public void setLast_add_date(String last_add_date) {
        this.last_add_date = last_add_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGp_type() {
        return gp_type;
    }

    public void setGp_type(String gp_type) {
        this.gp_type = gp_type;
    }
}
