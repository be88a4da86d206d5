/*
 * Holds one adjustment as four strings and an int score, set and read through accessors with no
 * checks or derived values.
 */
package com.example.microcampus.entity;

/**
 * One credit adjustment.
 */
public class TjtdxyCreditTrimEntity {
    private String label_name;
    private String name;
    private String upd_date;
    /**
     * An int, so it accepts negative as well as positive values and reads 0 when never set; a sum
     * of many scores stays exact only while the total fits in an int.
     */
    private int score;
    private String desc;

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(String upd_date) {
        this.upd_date = upd_date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
