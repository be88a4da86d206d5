/*
 * Holds the two Strings typed for a new group, name and des, with plain accessors. It is
 * Serializable, and both fields are null until set.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * Name and notice typed in for a new chat group.
 */
public class ImCreateGroupEntity implements Serializable {
    private String name;
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
