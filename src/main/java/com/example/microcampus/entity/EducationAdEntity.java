/*
 * Holds one slide entry: an image address, a target given by redirection type, object id and
 * object type, a sort key and a url. EducationIndexEntity and EducationListEntity each keep a list
 * of these as slides.
 */
package com.example.microcampus.entity;

public class EducationAdEntity implements java.io.Serializable {
    /**
     * obj_id and object_id are two distinct fields, as are url and obj_url, so setting one never
     * fills the other.
     */
    private String obj_id;

    private String redirection_type;
    private String object_id;
    private String object_type;
    /**
     * order_by is text, so sorting on it compares characters: "10" sorts before "9" unless the
     * caller first parses it to a number.
     */
    private String order_by;
    private String url;
    private String obj_url;

    public EducationAdEntity() {
    }


    /**
     * Sets only obj_url. Every other field stays null, so code that reads the target fields must
     * handle null.
     */
    public EducationAdEntity(String obj_url) {
        this.obj_url = obj_url;
    }

    public String getObj_url() {
        return obj_url;
    }

    public void setObj_url(String obj_url) {
        this.obj_url = obj_url;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getRedirection_type() {
        return redirection_type;
    }

    public void setRedirection_type(String redirection_type) {
        this.redirection_type = redirection_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
