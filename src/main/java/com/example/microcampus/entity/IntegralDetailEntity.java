/*
 * Groups IntegralEntity records under a month string. The two-argument constructor stores the
 * given list reference without copying it, and the empty one leaves both fields null.
 * IntegralItemTop displays its month.
 */
package com.example.microcampus.entity;

import java.util.List;

public class IntegralDetailEntity {

    private String month;
    private List<IntegralEntity> list;

    public IntegralDetailEntity() {
    }

    public IntegralDetailEntity(String month, List<IntegralEntity> list) {
        this.month = month;
        this.list = list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<IntegralEntity> getList() {
        return list;
    }

    public void setList(List<IntegralEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "IntegralDetailEntity{" +
                "month='" + month + '\'' +
                ", list=" + list +
                '}';
    }
}
