/*
 * Holds six values for one item, five strings and one int flag, each with a getter and setter and
 * no logic between them. Being Serializable with no serialVersionUID declared, it gets an id that
 * Java derives from the class shape, so changing its fields makes earlier serialized copies
 * unreadable.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A label or an enrolment question; name holds the answer typed in.
 */
public class TitleEntity implements Serializable {
    private String name;
    private String q;
    private String id;
    private String notSeeNum;
    /**
     * Being an int, it reads 0 both when set to 0 and when never set, so the two cases cannot be
     * told apart.
     */
    private int is_can_release;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotSeeNum() {
        return notSeeNum;
    }

    public void setNotSeeNum(String notSeeNum) {
        this.notSeeNum = notSeeNum;
    }

    public int getIs_can_release() {
        return is_can_release;
    }

    public void setIs_can_release(int is_can_release) {
        this.is_can_release = is_can_release;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
