/*
 * Represents one node of a nested people listing. It has three ids (id, pre_id, self_id), display
 * text, kind and search codes, selection state, and contact fields. Instances sort by name through
 * compareTo, and HierarchyListData holds lists of them.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class Hierarchy implements Serializable, Comparable<Hierarchy> {

    private String id;
    private String pre_id;
    private String self_id;
    private String avatar;
    private String name;
    private String info;
    private String label;
    //二级下拉需要参数
    //院系list
    private String sel_level;
    //1 老师，2院系，3班级，4学生
    private int s_kbn;
    //1 老师搜索，2院系搜索，3班级搜索，4学生搜索
    private int t_kbn;

    //check 0不显示 1未选中 2 选中
    private int check = 0;
    /**
     * level and is_click start at 0 and false, and both argument constructors leave them and check
     * at those defaults.
     */
    private int level = 0;
    private boolean is_click=false;
    //手机号
    private String mobile;
    //通讯录code
    private String code;

    /**
     * firstChar is stored as it is set and is never derived from name here, so it can disagree
     * with the order compareTo gives.
     */
    private String firstChar;

    public Hierarchy(){}
    /**
     * Fills only avatar, name and info. Every id and the remaining text fields stay null.
     */
    public Hierarchy(String avatar, String name, String info) {
        this.avatar = avatar;
        this.name = name;
        this.info = info;
    }

    /**
     * Works like the three-argument form and also sets label.
     */
    public Hierarchy(String avatar, String name, String info, String label) {
        this.avatar = avatar;
        this.name = name;
        this.info = info;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPre_id() {
        return pre_id;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getT_kbn() {
        return t_kbn;
    }

    public void setT_kbn(int t_kbn) {
        this.t_kbn = t_kbn;
    }

    public int getS_kbn() {
        return s_kbn;
    }

    public void setS_kbn(int s_kbn) {
        this.s_kbn = s_kbn;
    }

    public String getSel_level() {
        return sel_level;
    }

    public void setSel_level(String sel_level) {
        this.sel_level = sel_level;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * The getter keeps the underscore spelling is_click() instead of the bean-style isIs_click, so
     * lookups that follow JavaBeans naming will not find it.
     */
    public boolean is_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSelf_id() {
        return self_id;
    }

    public void setSelf_id(String self_id) {
        this.self_id = self_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    /**
     * Compares names with String.compareTo, which is case-sensitive by char value. "Bob" against
     * "amy" is negative because 'B' (66) is below 'a' (97), so capitals sort first. Both names
     * must be non-null or a NullPointerException is thrown. Two entries with equal names compare
     * as 0, so a sorted set keeps only one of them.
     */
    @Override
    public int compareTo(Hierarchy o) {
        return name.compareTo(o.name);
    }
}
