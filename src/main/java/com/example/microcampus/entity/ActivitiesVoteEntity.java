/*
 * Plain data holder with one getter and one setter per field and no logic of its own. Setters
 * store the given reference and getters return it, so the lists are shared rather than copied: a
 * caller changing a returned list changes this object. Strings and lists that were never set read
 * as null, and ints that were never set read as 0.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * Vote activity detail: the page texts, the candidates in vote_by_user and the ids already voted
 * for in checkedSpec.
 */
public class ActivitiesVoteEntity {
    /**
     * is_vote_muit, is_can_click and scan_num are plain ints, so a value that was never set reads
     * as 0.
     */
    private int is_vote_muit;
    private String title;
    private String school_name;
    private String add_date;
    private int scan_num;
    private String img;
    private String content;
    private String vote_rule;
    private String vote_item_title;
    private int is_can_click;
    private String button_name;
    /**
     * Null until set; each candidate is a VoteUserEntity, kept in the order it was stored.
     */
    private List<VoteUserEntity> vote_by_user;
    /**
     * The voted ids are held as strings, so compare them with equals rather than by number.
     */
    private List<String> checkedSpec;

    public int getIs_vote_muit() {
        return is_vote_muit;
    }

    public void setIs_vote_muit(int is_vote_muit) {
        this.is_vote_muit = is_vote_muit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVote_rule() {
        return vote_rule;
    }

    public void setVote_rule(String vote_rule) {
        this.vote_rule = vote_rule;
    }

    public String getVote_item_title() {
        return vote_item_title;
    }

    public void setVote_item_title(String vote_item_title) {
        this.vote_item_title = vote_item_title;
    }

    public int getIs_can_click() {
        return is_can_click;
    }

    public void setIs_can_click(int is_can_click) {
        this.is_can_click = is_can_click;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public List<VoteUserEntity> getVote_by_user() {
        return vote_by_user;
    }

    public void setVote_by_user(List<VoteUserEntity> vote_by_user) {
        this.vote_by_user = vote_by_user;
    }

    public List<String> getCheckedSpec() {
        return checkedSpec;
    }

    public void setCheckedSpec(List<String> checkedSpec) {
        this.checkedSpec = checkedSpec;
    }
}
