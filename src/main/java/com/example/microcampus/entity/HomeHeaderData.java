/*
 * Serializable holder for two lists, banner Advertisement items and StyleLabelEntity labels; its
 * accessors store and return the given list references unchanged, so an unset list stays null.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.io.Serializable;
import java.util.List;

public class HomeHeaderData implements Serializable {

    private List<Advertisement> ad_data;
    private List<StyleLabelEntity> label_data;

    public List<Advertisement> getAd_data() {
        return ad_data;
    }

    public void setAd_data(List<Advertisement> ad_data) {
        this.ad_data = ad_data;
    }

    public List<StyleLabelEntity> getLabel_data() {
        return label_data;
    }

    public void setLabel_data(List<StyleLabelEntity> label_data) {
        this.label_data = label_data;
    }

}
