/*
 * Plain data holder for one message: the poster's name, avatar, id and type, the text, and the
 * date it was added. All fields are strings with matching getters and setters, and nothing checks
 * them.
 */
package com.example.microcampus.entity;

/**
 * A message left on a gold panning post.
 */
public class WordsEntity {
    /**
     * The date is kept exactly as set; nothing here parses or formats it.
     */
    private String add_date;
    private String avatar;
    private String user_name;
    private String content;
    private String user_id;
    /**
     * Text, not an enum or a number, so any value is accepted.
     */
    private String user_type;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
