/*
 * Holds a text message and an integer result exactly as received. result defaults to 0 and msg to
 * null when they are never set.
 */
package com.example.microcampus.entity;

/**
 * Reply to a psychology appointment request.
 */
public class PsychologyMsg {
    private String msg;
    private int result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
