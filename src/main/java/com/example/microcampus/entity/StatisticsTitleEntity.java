/*
 * Groups three parallel lists: title strings, LevelDataBean rates and DetailBean name-count pairs.
 * The lists are independent and nothing checks that titles and level entries have matching
 * lengths, so code that pairs them by index must handle a shorter list. Every getter returns the
 * stored list itself, which is null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The statistics header: titles, the rates per level and the detail counts.
 */
public class StatisticsTitleEntity {
    private List<String> title;
    private List<LevelDataBean> levelData;
    private List<DetailBean> detail;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<LevelDataBean> getLevelData() {
        return levelData;
    }

    public void setLevelData(List<LevelDataBean> levelData) {
        this.levelData = levelData;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * DetailBean keeps its count as the string num, which the caller parses if needed.
     */
    public static class DetailBean {
        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * LevelDataBean holds two rates as strings, not numbers, so they are shown as given and parsed
     * only by callers.
     */
    public static class LevelDataBean {
        private String active_rate;
        private String use_rate;

        public String getActive_rate() {
            return active_rate;
        }

        public void setActive_rate(String active_rate) {
            this.active_rate = active_rate;
        }

        public String getUse_rate() {
            return use_rate;
        }

        public void setUse_rate(String use_rate) {
            this.use_rate = use_rate;
        }
    }
}
