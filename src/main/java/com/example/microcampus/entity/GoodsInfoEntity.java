/*
 * Pairs one goods item in info with a list of further items in data, both of type GoodsEntity;
 * both are null until set and nothing checks them.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * Goods detail page: the goods and the recommended goods in data.
 */
public class GoodsInfoEntity {
    private GoodsEntity info;
    private List<GoodsEntity> data;

    public GoodsEntity getInfo() {
        return info;
    }

    public void setInfo(GoodsEntity info) {
        this.info = info;
    }

    public List<GoodsEntity> getData() {
        return data;
    }

    public void setData(List<GoodsEntity> data) {
        this.data = data;
    }
}
