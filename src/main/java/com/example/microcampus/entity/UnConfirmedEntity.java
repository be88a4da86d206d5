/*
 * Holds four strings for one person, an id, a type, a name and an avatar, with plain accessors and
 * no checks.
 */
package com.example.microcampus.entity;

/**
 * A person who has not confirmed a notice yet.
 */
public class UnConfirmedEntity {
    private String add_user_id;
    /**
     * Text, so kinds of user are told apart by string comparison, and it is null when unset.
     */
    private String add_user_type;
    private String add_user_name;
    private String avatar;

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

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
