/*
 * Holds one apply record: a course_id and a title, a nested content entity, a list of
 * TjtdxyTypeEntity under declare_item, and has_img and has_file as strings. It does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TjtdxyApplyEntity {

    private String course_id;
    private String title;
    private TjtdxyApplyContentEntity content;
    private List<TjtdxyTypeEntity> declare_item;
    /**
     * has_img and has_file are strings, not booleans, so callers test them by comparing text
     * rather than as flags.
     */
    private String has_img;
    private String has_file;

    public String getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public List<TjtdxyTypeEntity> getDeclare_item() {
        return declare_item;
    }

    public void setDeclare_item(List<TjtdxyTypeEntity> declare_item) {
        this.declare_item = declare_item;
    }

    public TjtdxyApplyContentEntity getContent() {
        return content;
    }

    public void setContent(TjtdxyApplyContentEntity content) {
        this.content = content;
    }

    public String getHas_img() {
        return has_img;
    }

    public void setHas_img(String has_img) {
        this.has_img = has_img;
    }

    public String getHas_file() {
        return has_file;
    }

    public void setHas_file(String has_file) {
        this.has_file = has_file;
    }
}
