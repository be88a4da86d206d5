/*
 * Holds one comment: its id, the author's id and type, the author's name and avatar, the date, the
 * text, and a like count with a flag. The count and the flag are ints kept side by side, and
 * nothing here updates one when the other changes.
 */
package com.example.microcampus.entity;

/**
 * A comment on a style post.
 */
public class StyleDetailCommentEntity {
    private String id;
    /**
     * add_user_id and add_user_type are stored separately, and nothing here combines or checks
     * them.
     */
    private String add_user_id;
    private String add_user_type;
    /**
     * like_num is a plain int with no floor or ceiling, so nothing here stops it going below zero
     * if a caller decrements it.
     */
    private int like_num;
    private int is_user_zan;
    private String avatar;
    private String name;
    private String add_date;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(int is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
