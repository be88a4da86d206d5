/*
 * Forms a tree of subjects in which each node has an id, a name and a list of child nodes of the
 * same type.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelfSubjectsEntity implements Serializable {
    private String topic_subject_id;
    private String topic_subject_name;
    /**
     * Starts as an empty ArrayList so iteration works without a null check, but setList can still
     * replace it with null.
     */
    private List<SelfSubjectsEntity> list = new ArrayList<>();

    public String getTopic_subject_id() {
        return topic_subject_id;
    }

    public void setTopic_subject_id(String topic_subject_id) {
        this.topic_subject_id = topic_subject_id;
    }

    public String getTopic_subject_name() {
        return topic_subject_name;
    }

    public void setTopic_subject_name(String topic_subject_name) {
        this.topic_subject_name = topic_subject_name;
    }

    public List<SelfSubjectsEntity> getList() {
        return list;
    }

    public void setList(List<SelfSubjectsEntity> list) {
        this.list = list;
    }
}
