/*
 * The flag is fixed at construction. The no-argument constructor leaves it 0, and no setter exists
 * to change it later.
 */
package com.example.microcampus.entity;

/**
 * EventBus message posted after a two-class enrolment or sign-in changed, so that the lists
 * reload; flag is 1.
 */
public class EventBusMessage {
    private int flag;

    public EventBusMessage() {
    }

    public EventBusMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
