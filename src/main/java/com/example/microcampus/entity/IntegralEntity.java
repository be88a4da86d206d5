/*
 * Holds one points change as three Strings: the reason, the date and the amount, with plain
 * accessors and no parsing.
 */
package com.example.microcampus.entity;

/**
 * One change of the user's points.
 */
public class IntegralEntity {
    private String change_reason;
    private String add_date;
    /**
     * change_score is text, so its sign and value must be parsed before any sum. A null entry
     * fails that parse.
     */
    private String change_score;

    public String getChange_reason() {
        return change_reason;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getChange_score() {
        return change_score;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }
}
