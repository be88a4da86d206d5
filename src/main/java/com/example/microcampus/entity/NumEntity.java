/*
 * Holds a single int that starts at 0 until set, so a missing count and a real zero look the same.
 */
package com.example.microcampus.entity;

/**
 * A scan count.
 */
public class NumEntity {
    private int scanNum;

    public int getScanNum() {
        return scanNum;
    }

    public void setScanNum(int scanNum) {
        this.scanNum = scanNum;
    }
}
