/*
 * Holds one form item as a list of options plus three strings. Nothing here ties name to next, so
 * a name outside the list is accepted.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * One item of the application form; next lists the choices and name holds the chosen one.
 */
public class TjtdxyTypeEntity {
    /**
     * getNext returns this same list, so edits made to it change the item.
     */
    private List<String> next;
    private String cate;
    private String name;
    private String title;

    public List<String> getNext() {
        return next;
    }

    public void setNext(List<String> next) {
        this.next = next;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
