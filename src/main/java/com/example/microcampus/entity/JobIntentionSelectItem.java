/*
 * Serializable holder for three ListItemEntity option lists, named areatype, parttime and
 * resumework. Its accessors only store and return the list references, without copying, defaults
 * or null checks.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class JobIntentionSelectItem implements Serializable{
    private List<ListItemEntity> areatype;
    private List<ListItemEntity> parttime;
    private List<ListItemEntity> resumework;

    public List<ListItemEntity> getAreatype() {
        return areatype;
    }

    public void setAreatype(List<ListItemEntity> areatype) {
        this.areatype = areatype;
    }

    public List<ListItemEntity> getParttime() {
        return parttime;
    }

    public void setParttime(List<ListItemEntity> parttime) {
        this.parttime = parttime;
    }

    public List<ListItemEntity> getResumework() {
        return resumework;
    }

    public void setResumework(List<ListItemEntity> resumework) {
        this.resumework = resumework;
    }
}
