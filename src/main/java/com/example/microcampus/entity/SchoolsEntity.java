/*
 * Holds a name, an id and an is_school flag string. The two-argument constructor fills only the
 * name and id, leaving is_school null.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A school or department, shown by name and passed on by id.
 */
public class SchoolsEntity implements Serializable {
    private String name;
    private String id;
    private String is_school;

    /**
     * Kept explicitly because the two-argument constructor would otherwise remove the implicit
     * default constructor.
     */
    public SchoolsEntity() {
    }

    public SchoolsEntity(String name, String id) {
        this.name = name;
        this.id = id;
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

    public String getIs_school() {
        return is_school;
    }

    public void setIs_school(String is_school) {
        this.is_school = is_school;
    }
}
