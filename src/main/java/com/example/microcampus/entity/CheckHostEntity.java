/*
 * Serializable bean for a host check result: product, gate and alibaichuan_app_key as strings, an
 * int update value and a long time. Each has a plain getter and setter, and toString lists all
 * five fields.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class CheckHostEntity implements Serializable {

    private String product;
    private String gate;
    private String alibaichuan_app_key;
    private int update;
    /**
     * Held as a long so values beyond the int range fit; it stays 0 until set.
     */
    private long time;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getAlibaichuan_app_key() {
        return alibaichuan_app_key;
    }

    public void setAlibaichuan_app_key(String alibaichuan_app_key) {
        this.alibaichuan_app_key = alibaichuan_app_key;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CheckHostEntity{" +
                "product='" + product + '\'' +
                ", gate='" + gate + '\'' +
                ", alibaichuan_app_key='" + alibaichuan_app_key + '\'' +
                ", update=" + update +
                ", time=" + time +
                '}';
    }
}
