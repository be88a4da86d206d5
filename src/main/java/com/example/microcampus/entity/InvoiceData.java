/*
 * Holds the invoice choices as two int flags and two Strings. It is Serializable, so it can be
 * written out whole.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * The invoice chosen for an order; is_invoice and is_unit are 0 or 1.
 */
public class InvoiceData implements Serializable {
    /**
     * Both flags start at 0 on a new object. The setters take any int, so values other than 0 and
     * 1 are not rejected.
     */
    private int is_invoice;
    private int is_unit;
    /**
     * title and iden are null until set.
     */
    private String title;
    private String iden;

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public int getIs_unit() {
        return is_unit;
    }

    public void setIs_unit(int is_unit) {
        this.is_unit = is_unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIden() {
        return iden;
    }

    public void setIden(String iden) {
        this.iden = iden;
    }
}
