/*
 * Carries one int flag as an event payload; the no-argument constructor leaves flag at 0.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

/**
 * EventBus message for the clock-in screen; flag 1 means a sign-in succeeded.
 */
public class ClockMessage {
    private int flag;

    public ClockMessage() {
    }

    public ClockMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
