/*
 * Holds one int that is fixed at construction, since no setter exists.
 */
package com.example.microcampus.entity;

/**
 * EventBus message for the gold panning screens; flag says what changed.
 */
public class PanMessage {
    /**
     * The no-argument constructor leaves flag at 0, which receivers read as a real value.
     */
    private int flag;

    public PanMessage() {
    }

    public PanMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
