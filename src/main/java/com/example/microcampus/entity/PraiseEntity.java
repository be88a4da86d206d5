/*
 * Holds one int and no other state.
 */
package com.example.microcampus.entity;

/**
 * Reply to a like; info 0 means the like was removed.
 */
public class PraiseEntity {
    /**
     * An unset info also reads as 0, the same as the removal value.
     */
    private int info;

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }
}
