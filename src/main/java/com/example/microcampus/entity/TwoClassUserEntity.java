/*
 * Refers to its own type through list, so one class describes both a group and its members.
 * Whichever role an object plays, the fields it does not use stay at null, 0 or false. The list
 * getter returns the stored list, so marking an element chosen changes the very object held in
 * that list.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * An enrolled student; the reply object carries the total in num and the students in list.
 */
public class TwoClassUserEntity {
    /**
     * Starts false. Its getter is isIs_choose, so bean-style tools name the property is_choose.
     */
    private boolean is_choose;
    private String sn;
    /**
     * Stored apart from list and never computed from it, so num and list.size() can differ.
     */
    private int num;
    private List<TwoClassUserEntity> list;
    private String name;
    private String departments_name;
    private String departments_name2;
    private String class_name;
    private String avatar;

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<TwoClassUserEntity> getList() {
        return list;
    }

    public void setList(List<TwoClassUserEntity> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
