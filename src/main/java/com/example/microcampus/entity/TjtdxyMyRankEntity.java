/*
 * Pairs the user's own ranking and score with a list of Rank entries, each a name, info and score.
 * Every value is a string, so any numeric ordering must be worked out by the caller.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The user's rank and the top entries.
 */
public class TjtdxyMyRankEntity {
    private String ranking;
    private String score;
    /**
     * getTop hands back this same list, not a copy, so edits through it change this object.
     */
    private List<Rank> top;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<Rank> getTop() {
        return top;
    }

    public void setTop(List<Rank> top) {
        this.top = top;
    }

    /**
     * Static, so Rank objects are created on their own, without any outer instance.
     */
    public static class Rank {
        private String name;
        private String info;
        private String score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
