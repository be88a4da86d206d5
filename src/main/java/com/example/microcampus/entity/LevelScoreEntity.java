/*
 * Holds a level name and its score as two Strings. score is not parsed, so comparing as text puts
 * "100" before "20".
 */
package com.example.microcampus.entity;

/**
 * A points level and the score it starts at.
 */
public class LevelScoreEntity {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
