/*
 * Mutable bean of three strings stored exactly as given; time is never parsed, and no fixed set of
 * identity values is enforced here.
 */
package com.example.microcampus.entity;

/**
 * One message of a psychology consultation.
 */
public class PsychologyChatEntity {
    private String identity;
    private String value;
    private String time;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
