/*
 * Holds a level's name and its level value, both Strings, with plain accessors; level is neither
 * parsed nor checked.
 */
package com.example.microcampus.entity;

/**
 * A level of the points ranking.
 */
public class IntergralRankingLevelEntity {
    private String name;
    private String level;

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
