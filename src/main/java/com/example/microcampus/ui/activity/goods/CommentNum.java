/*
 * A serializable holder of three int counters with plain getters and setters; every field starts
 * at zero, and no setter checks its value, so negatives are stored as given.
 */
package com.example.microcampus.ui.activity.goods;

import java.io.Serializable;

/**
 * Counts of good, medium and bad comments.
 */
public class CommentNum implements Serializable {
    private int b;
    private int g;
    private int n;

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }
}
