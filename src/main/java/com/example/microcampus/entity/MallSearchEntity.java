/*
 * Mutable holder for three independent lists, each null until its setter runs; nothing here links
 * the goods to the brand or category entries.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * A mall search page: the goods and the brand and category filters.
 */
public class MallSearchEntity {
    /**
     * The getter hands back this same list object rather than a copy, so changes made through it
     * show up in every later read.
     */
    private List<GoodsEntity> list;
    private List<BrandEntity> brand;
    private List<CatEntity> cat;

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    public List<BrandEntity> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandEntity> brand) {
        this.brand = brand;
    }

    public List<CatEntity> getCat() {
        return cat;
    }

    public void setCat(List<CatEntity> cat) {
        this.cat = cat;
    }
}
