/*
 * Models one node of a score tree. labelInfo nests more ScoreListEntity objects, and itemInfo
 * holds TwoClassDetailsEntity items below them. has_next tells whether deeper entries exist, but
 * nothing ties it to the lists, so a caller should still check them for null. Score values are
 * Strings, apart from totalValue, which is an int.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreListEntity implements Serializable {
    private String id; //id
    private String name; //名称
    private String cPoint; //	实得总分
    private String cNum;	//总分计算（转换）方式
    private String dPoint; //总分权重

    private String point; // 实得
    private String score; // 总分

    /**
     * The element type is this class itself, so levels can nest to any depth; labelInfo is null
     * until set.
     */
    private List<ScoreListEntity> labelInfo; // 二级（第一次返回时显示）
    private List<TwoClassDetailsEntity > itemInfo; // 三级（点击二级后返回时显示）
    /**
     * totalValue is an int defaulting to 0, while point and score are Strings that need parsing
     * before any arithmetic.
     */
    private int totalValue;
    private boolean has_next; // 是否有二级


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcPoint() {
        return cPoint;
    }

    public void setcPoint(String cPoint) {
        this.cPoint = cPoint;
    }

    public String getcNum() {
        return cNum;
    }

    public void setcNum(String cNum) {
        this.cNum = cNum;
    }

    public String getdPoint() {
        return dPoint;
    }

    public void setdPoint(String dPoint) {
        this.dPoint = dPoint;
    }

    /**
     * These accessors use dNum, which is declared further down; field order inside a class does
     * not matter to Java.
     */
    public String getdNum() {
        return dNum;
    }

    public void setdNum(String dNum) {
        this.dNum = dNum;
    }

    private String dNum;	//参加总分转换的项目数

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ScoreListEntity> getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(List<ScoreListEntity> labelInfo) {
        this.labelInfo = labelInfo;
    }

    public List<TwoClassDetailsEntity> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<TwoClassDetailsEntity> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
