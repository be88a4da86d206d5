/*
 * Pairs a week label, held as text, with a selection flag. The no-argument constructor leaves week
 * null and select false.
 */
package com.example.microcampus.entity;

/**
 * A week number (1 to 20) and whether it is selected.
 */
public class WeekNumEntity {
    private String week;
    private boolean select;

    public WeekNumEntity() {
    }

    public WeekNumEntity(String week, boolean select) {
        this.week = week;
        this.select = select;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
