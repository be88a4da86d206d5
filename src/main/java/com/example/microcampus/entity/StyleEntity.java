/*
 * Groups the data of one style showcase list screen: labels, list items, slide advertisements
 * typed by the banner library's Advertisement class, and an is_show_all flag. It has plain
 * accessors only, and any of the lists may be null until set.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

/**
 * 风采展示实体
 */

public class StyleEntity {
    private List<StyleLabelEntity> label;
    private List<StyleListEntity> listData;
    /**
     * Stored as an int; it is 0 when never set.
     */
    private int is_show_all;
    /**
     * The element type comes from the banner library, so this list can be handed to it without
     * conversion.
     */
    private List<Advertisement> slideData;

    public List<Advertisement> getSlideData() {
        return slideData;
    }

    public void setSlideData(List<Advertisement> slideData) {
        this.slideData = slideData;
    }

    public List<StyleLabelEntity> getLabel() {
        return label;
    }

    public void setLabel(List<StyleLabelEntity> label) {
        this.label = label;
    }

    public List<StyleListEntity> getListData() {
        return listData;
    }

    public void setListData(List<StyleListEntity> listData) {
        this.listData = listData;
    }

    public int getIs_show_all() {
        return is_show_all;
    }

    public void setIs_show_all(int is_show_all) {
        this.is_show_all = is_show_all;
    }
}
