/*
 * Models a two-level category tree. Each outer entry has a name, an open flag and a list of inner
 * entries, and each inner entry has its own id, name and check flag.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A goods category in the mall filter, with its sub-categories in next.
 */
public class CatEntity {
    /**
     * next stays null until setNext runs, so callers must check for null before iterating over the
     * sub-entries.
     */
    private List<CatInfoEntity> next;
    private String cat_name;
    /**
     * is_open starts false and changes only through setIs_open.
     */
    private boolean is_open;

    public List<CatInfoEntity> getNext() {
        return next;
    }

    public void setNext(List<CatInfoEntity> next) {
        this.next = next;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public boolean is_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    /**
     * The class is static nested, so an inner entry can be created without an outer CatEntity. Its
     * cat_name is a separate field from the outer one.
     */
    public static class CatInfoEntity {
        private boolean is_check;
        private String cat_id;
        private String cat_name;

        public boolean is_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
