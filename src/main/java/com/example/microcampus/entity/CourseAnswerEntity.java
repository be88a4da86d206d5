/*
 * Serializable record of one question with an id, four string fields and a list of option entries.
 * Each entry is itself serializable and carries a boolean choose flag.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a course quiz: q is the text, m "0" or "1" the question type, o the options, r
 * the right answer and checked the given one (both comma-separated).
 */
public class CourseAnswerEntity implements Serializable {
    private String id;
    /**
     * o holds Specs entries. Because Specs also implements Serializable, serializing this object
     * does not fail on the list's elements, provided the list implementation is serializable too.
     */
    private List<Specs> o;
    private String m;
    private String q;
    private String r;
    /**
     * checked is a plain string separate from r, and nothing here compares the two.
     */
    private String checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Specs> getO() {
        return o;
    }

    public void setO(List<Specs> o) {
        this.o = o;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * Static nested and Serializable, so options can be built on their own and travel with the
     * outer object when it is serialized.
     */
    public static class Specs implements Serializable {
        private boolean choose;
        private String t;
        private String s;

        public Specs() {
        }

        /**
         * Sets only s. choose stays false and t stays null until their setters run.
         */
        public Specs(String s) {
            this.s = s;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }
    }
}
