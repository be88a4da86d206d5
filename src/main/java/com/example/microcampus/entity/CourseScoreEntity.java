/*
 * Carries one person's course progress: three separate hour counts, a total score, a tid, and a
 * display name and avatar. EducationListEntity holds one of these as its user field and a list of
 * them as enrollPersons. It implements Serializable so it can travel inside that Serializable
 * container.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class CourseScoreEntity implements Serializable{
    /**
     * The three hour fields are kept apart and no total is computed from them here, so a caller
     * that needs all hours must add them itself.
     */
    private int hours_online;
    private int hours_org;
    private int hours_school;
    private String tid;
    private int total_score;
    private String name;
    private String avatar;

    public int getHours_online() {
        return hours_online;
    }

    public void setHours_online(int hours_online) {
        this.hours_online = hours_online;
    }

    public int getHours_org() {
        return hours_org;
    }

    public void setHours_org(int hours_org) {
        this.hours_org = hours_org;
    }

    public int getHours_school() {
        return hours_school;
    }

    public void setHours_school(int hours_school) {
        this.hours_school = hours_school;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
