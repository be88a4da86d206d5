/*
 * Holds a ranking in two lists of nested beans. chartData rows carry a name, remark and score, and
 * myChartData rows carry the same three plus charts_no. Both nested classes are static, so rows
 * exist without an outer object, and both lists are null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The points ranking, with the user's own entries in myChartData.
 */
public class IntergralRankingEntity {
    private List<MyChartDataBean> myChartData;
    private List<ChartDataBean> chartData;

    public List<MyChartDataBean> getMyChartData() {
        return myChartData;
    }

    public void setMyChartData(List<MyChartDataBean> myChartData) {
        this.myChartData = myChartData;
    }

    public List<ChartDataBean> getChartData() {
        return chartData;
    }

    public void setChartData(List<ChartDataBean> chartData) {
        this.chartData = chartData;
    }

    /**
     * Rows of the general ranking. score is a String, so ordering the rows needs parsing; as text,
     * "10" sorts before "9".
     */
    public static class ChartDataBean {
        private String name;
        private String remark;
        private String score;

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

    /**
     * Differs from ChartDataBean only by charts_no. The two are separate types, so one cannot
     * stand in for the other.
     */
    public static class MyChartDataBean {
        private String name;
        private String remark;
        /**
         * charts_no is a String, and nothing here ties it to the row's position in chartData.
         */
        private String charts_no;
        private String score;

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

        public String getCharts_no() {
            return charts_no;
        }

        public void setCharts_no(String charts_no) {
            this.charts_no = charts_no;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
