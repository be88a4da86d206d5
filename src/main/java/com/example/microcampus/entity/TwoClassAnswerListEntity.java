/*
 * Holds four strings for one answered question. It is Serializable with no serialVersionUID
 * declared, so Java computes one from the class shape, and changing its fields breaks reading back
 * objects written before.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * One answered question of a past attempt.
 */
public class TwoClassAnswerListEntity implements Serializable {
    private String selections;
    private String answer;
    /**
     * Text, not a boolean, so callers compare strings.
     */
    private String is_right;
    private String qid;

    public String getSelections() {
        return selections;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
