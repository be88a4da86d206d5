/*
 * Groups three lists of ClassifyEntity with one list of PartTimeJobEntity records in one object.
 * It has no logic beyond getters, setters and toString. Each setter keeps the reference it is
 * given and each getter returns it, so callers share the same list instances and see each other's
 * changes.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so for Java serialization the runtime list objects and all their
 * elements must also be serializable.
 */
public class PanAppEntity implements Serializable {
    private List<ClassifyEntity> date_list;
    private List<ClassifyEntity> amount_list;
    private List<ClassifyEntity> type_list;
    private List<PartTimeJobEntity> data_list;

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

    /**
     * Relies on each list's own toString for its contents; a list that was never set prints as
     * null.
     */
    @Override
    public String toString() {
        return "PanAppEntity{" +
                "date_list=" + date_list +
                ", amount_list=" + amount_list +
                ", type_list=" + type_list +
                ", data_list=" + data_list +
                '}';
    }
}
