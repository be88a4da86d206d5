/*
 * Pairs an id string with an integer count. The count stays 0 until set, so a missing value reads
 * the same as zero unread messages.
 */
package com.example.microcampus.entity;

/**
 * Unread message count of an appointment.
 */
public class PsychologyMsgCount {
    private String did;
    private int message_count;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
