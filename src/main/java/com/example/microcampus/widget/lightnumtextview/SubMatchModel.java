/*
 * Holds a match's start and end positions within a text. The no-argument constructor leaves both
 * at zero, and with no setters the values are fixed when the object is made.
 */
package com.example.microcampus.widget.lightnumtextview;

/**
 * Start and end of one match inside a text.
 */
public class SubMatchModel {
    private int start;
    private int end;

    public SubMatchModel() {
    }

    public SubMatchModel(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
