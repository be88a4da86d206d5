/*
 * Holds one tag as an id, a parent id pid, a name and a selection flag, with no logic. It is
 * Serializable, so a tag can be written out whole by Java serialization.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A tag for filtering the contact tree; is_check marks it as selected.
 */
public class HierarchyTag implements Serializable {
    /**
     * pid is kept as text and is never checked against any id here.
     */
    private String pid;
    private String id;
    /**
     * A new tag starts unselected, since the boolean defaults to false.
     */
    private boolean is_check;
    private String name;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
