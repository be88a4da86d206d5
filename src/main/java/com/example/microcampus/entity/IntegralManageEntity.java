/*
 * Holds the points page data with plain accessors: the score figures as Strings, the user's name
 * and avatar, a list of LevelScoreEntity levels and a list of nested ScoreRuleBean rules. Nothing
 * is computed here, and each list is null until its setter runs.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The points page: the user's score, today's gain and limit, the levels and the rules.
 */
public class IntegralManageEntity {
    /**
     * The setter keeps the caller's list, not a copy, so later edits to it show through
     * getScoreLevel.
     */
    private List<LevelScoreEntity> scoreLevel;
    private String score;
    private String avatar;
    private String name;
    /**
     * dailyLimit and todayScore are Strings. Comparing them as text orders "100" before "20", so
     * parse both before comparing.
     */
    private String dailyLimit;
    private String todayScore;
    private List<ScoreRuleBean> scoreRule;

    public List<LevelScoreEntity> getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(List<LevelScoreEntity> scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getTodayScore() {
        return todayScore;
    }

    public void setTodayScore(String todayScore) {
        this.todayScore = todayScore;
    }

    public List<ScoreRuleBean> getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(List<ScoreRuleBean> scoreRule) {
        this.scoreRule = scoreRule;
    }

    /**
     * Static nested, so a rule can be created without a page object. It holds an image address, a
     * name, a remark and a score, all Strings.
     */
    public static class ScoreRuleBean {
        private String img;
        private String name;
        private String remark;
        /**
         * score is text like the page figures, and nothing here sums or parses it.
         */
        private String score;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
