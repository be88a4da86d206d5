/*
 * Holds a student's name, sn, school, two department names, class name, sex and birthday, with
 * plain accessors and no checks.
 */
package com.example.microcampus.entity;

/**
 * A student's personal details on the leave-school screens.
 */
public class LeaveSchoolPersonalInfoEntity {
    private String name;
    private String sn;
    private String school;
    private String departments;
    /**
     * departments2 is kept apart from departments, and neither is derived from the other.
     */
    private String departments2;
    private String className;
    /**
     * sex is an int that reads 0 when unset. The setter takes any int, so an unset value cannot be
     * told from a stored 0.
     */
    private int sex;
    /**
     * birthday is a String, so no date format is enforced here.
     */
    private String birthday;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getDepartments2() {
        return departments2;
    }

    public void setDepartments2(String departments2) {
        this.departments2 = departments2;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
