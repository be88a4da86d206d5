/*
 * Pairs a note string with a list of TermLabelEntity items under task; both stay null until set,
 * and the getter returns the list itself.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表
 */
public class TaskEntity implements Serializable {


    private String note;
    private List<TermLabelEntity> task;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<TermLabelEntity> getTask() {
        return task;
    }

    public void setTask(List<TermLabelEntity> task) {
        this.task = task;
    }
}
