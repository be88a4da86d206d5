/*
 * Pairs one HierarchyTag with a list of them and an is_open flag that starts as false.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class HierarchyTagData implements Serializable {
    private HierarchyTag tag;
    private List<HierarchyTag> tagList;
    private boolean is_open = false;

    public HierarchyTag getTag() {
        return tag;
    }

    public void setTag(HierarchyTag tag) {
        this.tag = tag;
    }

    public List<HierarchyTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<HierarchyTag> tagList) {
        this.tagList = tagList;
    }

    /**
     * Returns the flag as stored, and only setIs_open changes it.
     */
    public boolean is_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
