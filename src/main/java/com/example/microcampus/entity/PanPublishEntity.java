/*
 * Bundles one ClassifyEntity list and two SchoolsEntity lists, passing each through a plain getter
 * and setter, with toString for logging.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * Does not implement Serializable, so Java serialization of it, or of a Serializable object
 * holding it, fails with NotSerializableException.
 */
public class PanPublishEntity {
    private List<ClassifyEntity> type_list;
    private List<SchoolsEntity> area_list; // 学校列表
    private List<SchoolsEntity> unit_list; // 部门列表

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }

    public List<SchoolsEntity> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<SchoolsEntity> area_list) {
        this.area_list = area_list;
    }

    public List<SchoolsEntity> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<SchoolsEntity> unit_list) {
        this.unit_list = unit_list;
    }

    @Override
    public String toString() {
        return "PanPublishEntity{" +
                "type_list=" + type_list +
                ", area_list=" + area_list +
                ", unit_list=" + unit_list +
                '}';
    }
}
