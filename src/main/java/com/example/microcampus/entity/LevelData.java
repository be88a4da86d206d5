/*
 * Holds one chosen person as id, sel_level, s_kbn, avatar, name and sn. It is Serializable, so it
 * can be written out whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * One person chosen from the contact tree, kept as JSON between screens.
 */
public class LevelData implements Serializable {
    private String id;
    private String sel_level;
    /**
     * s_kbn is the only int field, and its setter takes any value.
     */
    private int s_kbn;
    private String avatar;
    private String name;
    private String sn;

    /**
     * Leaves s_kbn at 0 and every String null.
     */
    public LevelData() {
    }

    /**
     * Sets only id, sel_level and s_kbn; avatar, name and sn stay null until their setters run.
     */
    public LevelData(String id, String sel_level, int s_kbn) {
        this.id = id;
        this.sel_level = sel_level;
        this.s_kbn = s_kbn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSel_level() {
        return sel_level;
    }

    public void setSel_level(String sel_level) {
        this.sel_level = sel_level;
    }

    public int getS_kbn() {
        return s_kbn;
    }

    public void setS_kbn(int s_kbn) {
        this.s_kbn = s_kbn;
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
