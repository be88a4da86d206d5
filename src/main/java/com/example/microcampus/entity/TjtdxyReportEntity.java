/*
 * Holds a report: total_score and total_num strings at the top, and a score_info list of
 * ReportDetailEntity rows. Each row has id, name, done_num, plan, score and has_next strings. All
 * numbers are strings, so they must be parsed before any arithmetic or ordering; compared as text,
 * "9" ranks above "10".
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class TjtdxyReportEntity implements Serializable {

    private String total_score;
    private String total_num;

    /**
     * Serializing the report also needs this list's implementation to be serializable, not only
     * its rows.
     */
    private List<ReportDetailEntity> score_info;


    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public List<ReportDetailEntity> getScore_info() {
        return score_info;
    }

    public void setScore_info(List<ReportDetailEntity> score_info) {
        this.score_info = score_info;
    }

    /**
     * Because the class is static, a row holds no reference to an outer report and can be created
     * or serialized on its own.
     */
    public static class ReportDetailEntity implements Serializable {
        private String id;
        private String name;
        private String done_num;
        private String plan;
        private String score;
        /**
         * has_next is a string rather than a boolean, so callers test it by comparing text.
         */
        private String has_next;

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

        public String getDone_num() {
            return done_num;
        }

        public void setDone_num(String done_num) {
            this.done_num = done_num;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHas_next() {
            return has_next;
        }

        public void setHas_next(String has_next) {
            this.has_next = has_next;
        }
    }
}
