/*
 * Pairs one UserInfo with a list of MicroTopicEntity items. Both fields are null until set, and
 * the getter returns the stored list itself.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A user's home page: the profile and the topics posted.
 */
public class DynamicStateEntity {
    private UserInfo user;
    private List<MicroTopicEntity> topic;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<MicroTopicEntity> getTopic() {
        return topic;
    }

    public void setTopic(List<MicroTopicEntity> topic) {
        this.topic = topic;
    }
}
