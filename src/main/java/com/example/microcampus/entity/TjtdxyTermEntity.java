/*
 * Holds two strings, a name and a term, read and written through plain accessors with no checks.
 */
package com.example.microcampus.entity;

/**
 * A term.
 */
public class TjtdxyTermEntity {
    private String name;
    private String term;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
