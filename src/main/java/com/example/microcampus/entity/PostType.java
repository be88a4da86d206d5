/*
 * Both values are fixed at construction, and the no-argument constructor leaves ac null and type
 * at 0.
 */
package com.example.microcampus.entity;

/**
 * EventBus message sent after a post is shown or hidden; ac names the sending screen.
 */
public class PostType {
    private String ac;
    private int type;

    public PostType() {
    }

    /**
     * The argument order is type first, then ac, which is the reverse of the field order.
     */
    public PostType(int type, String ac) {
        this.type = type;
        this.ac = ac;
    }

    public String getAc() {
        return ac;
    }

    public int getType() {
        return type;
    }
}
