/*
 * Serializable address record holding a contact name and mobile, a province, city and district
 * each paired with an id, a street address, a default marker and a selection flag.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A delivery address of the user; is_default is "1" for the default one.
 */
public class DeliveryAddressEntity implements Serializable {
    private String id;
    private String consignee;
    private String mobile;
    /**
     * Each region name has its own id field, and setting one does not update the other. Callers
     * must set both to keep them consistent.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String district;
    private String district_id;
    private String address;
    /**
     * is_default is a string rather than a boolean, so checking it means comparing text. A null
     * value means it was never set.
     */
    private String is_default;
    /**
     * select is a separate boolean starting false. It is not derived from is_default, so the two
     * can disagree.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    /**
     * isSelect uses the JavaBean boolean getter form, unlike getIs_default, which returns a
     * string.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
