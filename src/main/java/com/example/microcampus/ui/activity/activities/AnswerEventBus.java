/*
 * Event object that carries one flag string. The no-argument constructor leaves flag null, and
 * with no setter the flag is fixed at construction.
 */
package com.example.microcampus.ui.activity.activities;

/**
 * EventBus message for AnswerActivity: flag "1" reloads and starts answering, "2" only reloads.
 */
public class AnswerEventBus {
    private String flag;

    public AnswerEventBus() {
    }

    public AnswerEventBus(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
