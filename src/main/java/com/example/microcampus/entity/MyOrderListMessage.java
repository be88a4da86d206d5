/*
 * Carries one int that is set only through the constructor; with no setter, it cannot change after
 * the message is created.
 */
package com.example.microcampus.entity;

/**
 * EventBus message asking one order list tab to refresh; flag is the tab index.
 */
public class MyOrderListMessage {
    /**
     * The no-argument constructor leaves flag at 0.
     */
    private int flag;

    public MyOrderListMessage() {
    }

    public MyOrderListMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
