/*
 * Pairs a brand id with a boolean selection flag that starts false. Callers change the flag with
 * setIs_check and read it back through is_check().
 */
package com.example.microcampus.entity;

/**
 * A brand in the mall filter; is_check marks it as selected.
 */
public class BrandEntity {
    private boolean is_check;
    private String brand_id;

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }
}
