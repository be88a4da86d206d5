/*
 * Pairs an int reply flag with an explanation string.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class SignFeedbackData implements Serializable {
    /**
     * As an int, hasData defaults to 0, meaning none, when never set.
     */
    private int hasData; // 是否有回复信息 0无 1有
    private String info; // 失败解释

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
