/*
 * Holds four ClassifyEntity lists and one PartTimeJobEntity list, each only stored and returned by
 * reference through its getter and setter. It has the same four lists as PanAppEntity plus
 * area_list, but neither class extends the other, so code cannot pass one where the other is
 * expected.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * Has neither Serializable nor a toString, so logging prints only the default class name and hash
 * code, and Java serialization of it fails.
 */
public class PartTimeJobHomeEntity {
    private List<ClassifyEntity> area_list;
    private List<ClassifyEntity> date_list;
    private List<ClassifyEntity> amount_list;
    private List<ClassifyEntity> type_list;
    private List<PartTimeJobEntity> data_list;

    public List<ClassifyEntity> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<ClassifyEntity> area_list) {
        this.area_list = area_list;
    }

    public List<ClassifyEntity> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<ClassifyEntity> date_list) {
        this.date_list = date_list;
    }

    public List<ClassifyEntity> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<ClassifyEntity> amount_list) {
        this.amount_list = amount_list;
    }

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }

    public List<PartTimeJobEntity> getData_list() {
        return data_list;
    }

    public void setData_list(List<PartTimeJobEntity> data_list) {
        this.data_list = data_list;
    }
}
