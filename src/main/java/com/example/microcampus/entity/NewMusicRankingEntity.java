/*
 * Mutable bean for one ranking row; it stores no rank position and no comparison logic, so any
 * ordering is decided outside this class.
 */
package com.example.microcampus.entity;

/**
 * One entry of the new music ranking.
 */
public class NewMusicRankingEntity {
    private String avatar;
    private String sn;
    private String name;
    private String school_name;
    /**
     * vote_num is a string, so sorting or summing votes needs parsing first, and a non-numeric
     * value would fail at that point, not here.
     */
    private String vote_num;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getVote_num() {
        return vote_num;
    }

    public void setVote_num(String vote_num) {
        this.vote_num = vote_num;
    }
}
