/*
 * Holds an answer history: full_mark, mark, pass_mark and rid strings, plus a list of
 * TwoClassAnswerListEntity items. Because the marks are strings, checking whether mark reaches
 * pass_mark means parsing both; compared as text, "9" sorts after "60".
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class TwoClassAnswerHistoryEntity implements Serializable {

    private String                          full_mark;
    private List<TwoClassAnswerListEntity> list;
    private String                          mark;
    private String                          pass_mark;
    /**
     * rid is a string here but an int in TwoClassAnswerEntity, so matching the two needs a
     * conversion.
     */
    private String                          rid;

    public String getFull_mark() {
        return full_mark;
    }

    public void setFull_mark(String full_mark) {
        this.full_mark = full_mark;
    }

    public String getPass_mark() {
        return pass_mark;
    }

    public void setPass_mark(String pass_mark) {
        this.pass_mark = pass_mark;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public List<TwoClassAnswerListEntity> getList() {
        return list;
    }

    public void setList(List<TwoClassAnswerListEntity> list) {
        this.list = list;
    }
}
