/*
 * Groups a year string with a list of LeaveEntity items and a typeList of SchoolsEntity items. The
 * getters return the lists themselves, so changes made through them change this object. It does
 * not implement Serializable.
 */
package com.example.microcampus.entity;

import java.util.List;

public class TrainLeaveEntity {

    private String year;
    private List<LeaveEntity> list;
    private List<SchoolsEntity> typeList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<LeaveEntity> getList() {
        return list;
    }

    public void setList(List<LeaveEntity> list) {
        this.list = list;
    }

    public List<SchoolsEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<SchoolsEntity> typeList) {
        this.typeList = typeList;
    }

}
