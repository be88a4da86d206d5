/*
 * Holds an id and a name as Strings, with plain accessors. It is Serializable, so it can be
 * written out whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * An id and name pair for the select windows.
 */
public class ListItemEntity implements Serializable {
    private String name;
    private String id;

    public ListItemEntity() {
    }

    /**
     * Takes id first and then name, the reverse of the field order: new ListItemEntity("3",
     * "Math") gives id "3" and name "Math".
     */
    public ListItemEntity(String id, String name) {
        this.id = id;
        this.name = name;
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
}
