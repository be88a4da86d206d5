/*
 * Holds one row of the leave-school lists with plain accessors and no logic. Class rows and
 * student rows share this one type, and any field that is never set stays null, false or 0. Unlike
 * several entities nearby, it is not Serializable.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A class or student in the leave-school lists; proId holds the ids passed on to the detail
 * screen.
 */
public class LeaveSchoolListEntity {
    /**
     * ifChoose starts false and changes only through its setter. Its getter is isIfChoose.
     */
    private boolean ifChoose;
    /**
     * departments_name2 is a String separate from departments_name, and neither is derived from
     * the other.
     */
    private String departments_name2;
    private String school_name;
    private String departments_name;
    private String class_name;
    private String class_id;
    private String todo;
    private String cnt;
    private String id;
    /**
     * proId is a list of Strings that the setter keeps as given, not copied. It is null until set.
     */
    private List<String> proId;
    /**
     * sn is a String and is never checked here.
     */
    private String sn;
    private String name;
    private String finish;
    /**
     * logined is an int and reads 0 when unset.
     */
    private int logined;

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTodo() {
        return todo;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getProId() {
        return proId;
    }

    public void setProId(List<String> proId) {
        this.proId = proId;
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

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public int getLogined() {
        return logined;
    }

    public void setLogined(int logined) {
        this.logined = logined;
    }
}
