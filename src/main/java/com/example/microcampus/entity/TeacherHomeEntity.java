/*
 * Holds a title, a count and an int icon. name and icon have no setters, so only the
 * three-argument constructor fills them, and the no-argument constructor leaves them null and 0.
 */
package com.example.microcampus.entity;

/**
 * A tile of the teacher's home: title, badge count and icon.
 */
public class TeacherHomeEntity {
    private String name;
    private int num;
    private int icon;

    public TeacherHomeEntity() {
    }

    public TeacherHomeEntity(String name, int num, int icon) {
        this.name = name;
        this.num = num;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIcon() {
        return icon;
    }
}
