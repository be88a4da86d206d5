/*
 * Stores five display strings for one punch record: avatar, name, door number, time and type. None
 * is parsed, so the door number and time keep whatever text they were given, and any unset field
 * returns null.
 */
package com.example.microcampus.entity;

/**
 * One person's door punch record.
 */
public class PunchRecordPeopleEntity {
    private String avatar;
    private String name;
    private String door_num;
    private String time;
    /**
     * Type is free text here, and no set of allowed values is enforced.
     */
    private String type;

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

    public String getDoor_num() {
        return door_num;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
