/*
 * Serializable bean of three strings; with no serialVersionUID declared, Java derives one from the
 * class shape, so adding or removing a field breaks reading instances serialized before the
 * change.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A notice, also built locally to show a text in the web view.
 */
public class NoticeEntity implements Serializable {
    private String content;
    private String add_date;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
