/*
 * Carries four values from the sender to the subscriber as one object. Nothing is validated or
 * derived, so an unset field arrives as null, false or 0, and the receiver cannot tell it from a
 * value that was sent.
 */
package com.example.microcampus.entity;

/**
 * EventBus message for MyReservationActivity after an appointment changed; ac names the receiving
 * screen.
 */
public class PsychologyEventBus {
    private String ac;
    private boolean delete;
    private int count;
    private int state;

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
