/*
 * Stores four strings about one user who gave a like. A three-argument constructor sets id, type
 * and name, and a no-argument constructor leaves all fields empty for setters to fill.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class PraiseListEntity implements Serializable {
    private String add_user_id;
    private String add_user_type; // 点赞人员身份 student学生 teacher老师
    private String add_user_name; // 点赞人员
    private String add_user_avatar;

    /**
     * The avatar is not a constructor parameter, so it stays null until setAdd_user_avatar is
     * called.
     */
    public PraiseListEntity(String add_user_id, String add_user_type, String add_user_name) {
        this.add_user_id = add_user_id;
        this.add_user_type = add_user_type;
        this.add_user_name = add_user_name;
    }

    /**
     * Leaves all four fields null, for code that fills them one at a time through setters.
     */
    public PraiseListEntity() {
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

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAdd_user_avatar() {
        return add_user_avatar;
    }

    public void setAdd_user_avatar(String add_user_avatar) {
        this.add_user_avatar = add_user_avatar;
    }
}
