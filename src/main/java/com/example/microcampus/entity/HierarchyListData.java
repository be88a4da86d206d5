/*
 * Groups the data for one position in the hierarchy view: a location string and four Hierarchy
 * lists for the higher, same, self-same and lower levels. It is Serializable, and so is Hierarchy,
 * so the whole structure can go through Java serialization as long as the list implementations are
 * Serializable too.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class HierarchyListData implements Serializable {

    /**
     * 当前位置
     */
    private String location;
    /**
     * 上级，数据格式为接口的tag_list
     */
    private List<Hierarchy> higherLevel;
    /**
     * 同级班级，直接为学生列表
     */
    private List<Hierarchy> selfSameLevel;
    /**
     * 下级部分 直接为老师列表
     */
    private List<Hierarchy> lowerLevel;
    /**
     * 同级，学校性质是老师列表，其他是班级列表
     */
    private List<Hierarchy> sameLevel;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Each list is stored and returned by reference with no copy, and it stays null until set.
     */
    public List<Hierarchy> getHigherLevel() {
        return higherLevel;
    }

    public void setHigherLevel(List<Hierarchy> higherLevel) {
        this.higherLevel = higherLevel;
    }

    public List<Hierarchy> getSelfSameLevel() {
        return selfSameLevel;
    }

    public void setSelfSameLevel(List<Hierarchy> selfSameLevel) {
        this.selfSameLevel = selfSameLevel;
    }

    public List<Hierarchy> getLowerLevel() {
        return lowerLevel;
    }

    public void setLowerLevel(List<Hierarchy> lowerLevel) {
        this.lowerLevel = lowerLevel;
    }

    public List<Hierarchy> getSameLevel() {
        return sameLevel;
    }

    public void setSameLevel(List<Hierarchy> sameLevel) {
        this.sameLevel = sameLevel;
    }
}
