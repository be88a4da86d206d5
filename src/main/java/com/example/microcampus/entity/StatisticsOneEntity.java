/*
 * Holds one row as five strings: title, rate, id, name and level. Rate and level are kept as text
 * and never parsed here, so sorting or comparing them numerically needs conversion by the caller.
 */
package com.example.microcampus.entity;

/**
 * One row of the statistics list.
 */
public class StatisticsOneEntity {
    private String title;
    private String rate;
    private String id;
    private String name;
    private String level;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
