/*
 * Holds one resume: personal details, job preferences, schooling and a list of
 * WorkExperienceEntity records. Several preferences come in pairs, a code field and a matching
 * _msg text field. The two halves of each pair are set separately, so nothing keeps them in step.
 * Every field is reached only through a getter and setter with no checks or copies.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

// 简历详情
public class ResumeDetailsEntity implements Serializable {
    /**
     * id is a String, not a number, so compare it with equals, not ==.
     */
    private String id;
    private String name; // 姓名
    private String position; // 期望岗位
    private String avatar; // 头像
    /**
     * sex is the only int field; when never set it defaults to 0, the value listed as none.
     */
    private int sex; // 性别(0无 1男 2女)
    private String birth_date; // 生日
    private String mobile; // 电话
    /**
     * The codes are stored as text, so compare them as strings, for example
     * "1".equals(getWork_type()), not numerically.
     */
    private String work_type; // 工作方式 0不限 1全职 2兼职
    /**
     * Set independently of work_type; after changing work_type a caller must also set this text,
     * or the code and its text disagree.
     */
    private String work_type_msg; // 工作方式解释
    /**
     * The codes 5000, 5001 and 5002 are stored as strings, and area_type_msg is likewise set on
     * its own.
     */
    private String area_type; // 基地类型 5000外出 5001外来 5002不限（内容）
    private String area_type_msg; // 基地类型解释
    private String salary; // 期望薪资
    /**
     * work_category and work_category_msg form the same code and text pair as work_type, with no
     * link kept between them.
     */
    private String work_category; // 意向职业
    private String work_category_msg; // 意向职业解释
    private String school_name; // 学校名称
    private String departments_name; // 学院名称
    private String start_year; // 入学年份
    /**
     * history is not initialised, so it is null until setHistory is called; check for null before
     * iterating.
     */
    private List<WorkExperienceEntity> history; // 工作经历

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getArea_type() {
        return area_type;
    }

    public void setArea_type(String area_type) {
        this.area_type = area_type;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWork_category() {
        return work_category;
    }

    public void setWork_category(String work_category) {
        this.work_category = work_category;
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

    public String getStart_year() {
        return start_year;
    }

    public void setStart_year(String start_year) {
        this.start_year = start_year;
    }

    public List<WorkExperienceEntity> getHistory() {
        return history;
    }

    public void setHistory(List<WorkExperienceEntity> history) {
        this.history = history;
    }

    public String getWork_type_msg() {
        return work_type_msg;
    }

    public void setWork_type_msg(String work_type_msg) {
        this.work_type_msg = work_type_msg;
    }

    public String getArea_type_msg() {
        return area_type_msg;
    }

    public void setArea_type_msg(String area_type_msg) {
        this.area_type_msg = area_type_msg;
    }

    public String getWork_category_msg() {
        return work_category_msg;
    }

    public void setWork_category_msg(String work_category_msg) {
        this.work_category_msg = work_category_msg;
    }
}
