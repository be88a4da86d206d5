/*
 * Holds one attempt as three strings, an int pass and a long cost, all with plain accessors.
 */
package com.example.microcampus.entity;

/**
 * One past quiz attempt; cost is the time taken in seconds.
 */
public class TwoClassAnswerHistoryListEntity {
    private String rid;
    private String mark;
    /**
     * An int, so it reads 0 when unset, the same as a 0 that was sent.
     */
    private int pass;
    private String add_date;
    /**
     * A long, so values far beyond the int range fit without overflow; it reads 0 when unset.
     */
    private long cost;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }
}
