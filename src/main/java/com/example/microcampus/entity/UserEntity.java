/*
 * Pairs one UserInfo with an int login_type. getUser_info returns that same object, and login_type
 * reads 0 when unset.
 */
package com.example.microcampus.entity;

/**
 * The login reply: the user and the identity in login_type.
 */
public class UserEntity {
    private UserInfo user_info;
    private int login_type;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }
}
