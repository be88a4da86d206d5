/*
 * Holds a group's id, name and icon, all fixed by the constructor, plus a solid flag, which is the
 * only field with a setter.
 */
package com.example.microcampus.entity;

/**
 * A chat group in the group list.
 */
public class ImGroupListEntity {
    private long id;
    private boolean solid;
    private String name;
    private String icon;

    /**
     * Leaves id at 0, name and icon null, and solid false.
     */
    public ImGroupListEntity() {
    }

    public ImGroupListEntity(long id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public String getName() {
        return name;
    }
}
