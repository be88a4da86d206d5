/*
 * Holds one heroes-list row as Strings only: who added it, their school, the ranking figures, and
 * a content text with a url. It has no logic, and every field is null until its setter runs.
 */
package com.example.microcampus.entity;

/**
 * One entry of the heroes list.
 */
public class HeroListEntity {
    /**
     * charts_no, sum_mark, rank and active_rate are Strings, not numbers, so ordering by them
     * needs parsing. Comparing the text directly sorts "10" before "9".
     */
    private String charts_no;
    private String add_user_name;
    private String school_name;
    private String sum_mark;
    private String rank;
    private String active_rate;
    /**
     * content and url are set independently of the ranking fields above.
     */
    private String content;
    private String url;

    public String getCharts_no() {
        return charts_no;
    }

    public void setCharts_no(String charts_no) {
        this.charts_no = charts_no;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSum_mark() {
        return sum_mark;
    }

    public void setSum_mark(String sum_mark) {
        this.sum_mark = sum_mark;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getActive_rate() {
        return active_rate;
    }

    public void setActive_rate(String active_rate) {
        this.active_rate = active_rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
