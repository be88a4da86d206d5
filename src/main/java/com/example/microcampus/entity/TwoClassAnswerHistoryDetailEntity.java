/*
 * Holds one question of a quiz record: three strings and a list of O items, each O holding a
 * choose flag and three strings. The selections string and the choose flags in o are separate
 * values, and nothing here links them, so each is set and read on its own.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * One question of an answered quiz, with the options in o and the given answers in selections.
 */
public class TwoClassAnswerHistoryDetailEntity {
    private String m;
    private String q;
    private List<O> o;
    private String selections;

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

    public List<O> getO() {
        return o;
    }

    public void setO(List<O> o) {
        this.o = o;
    }

    public String getSelections() {
        return selections;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    /**
     * Static, so O items are built without an outer instance; choose starts false.
     */
    public static class O {
        private boolean choose;
        private String t;
        private String r;
        private String s;

        /**
         * Uses the boolean getter form, so bean-style tools see this property as choose.
         */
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

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }
    }
}
