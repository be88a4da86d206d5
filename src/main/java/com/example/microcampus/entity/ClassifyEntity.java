/*
 * Serializable id and name pair of strings, both null until set. equals and hashCode are not
 * overridden, so two instances with the same id still compare as different objects.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * An id and name pair used for the filter and type options of the gold panning screens.
 */
public class ClassifyEntity implements Serializable {
    private String name;
    private String id;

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
}
