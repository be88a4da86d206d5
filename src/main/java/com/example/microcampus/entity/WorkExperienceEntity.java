/*
 * Holds one work history entry as five independent String fields behind getters and setters;
 * nothing is parsed or checked, and each value is null until set.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can go through Java object serialization as it stands.
 */
public class WorkExperienceEntity implements Serializable {
    private String wh_id;//单位工作ID
    private String company_name;//公司名称
    private String work_name;//职位名称
    /**
     * Salary is text, not a number, so any sum or comparison must parse it first, and parsing
     * fails on null or non-numeric text.
     */
    private String salary;//薪 资
    private String content;//工作内容

    public String getWh_id() {
        return wh_id;
    }

    public void setWh_id(String wh_id) {
        this.wh_id = wh_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
