/*
 * Holds a shop page's goods list, its pictures as Advertisement items from the banner library, and
 * an apay_id string. Both lists are returned by reference and stay null until set, so callers
 * should check them before use.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

/**
 * A shop page: its goods and pictures.
 */
public class ShopInfoEntity {
    private List<GoodsEntity> goods_info;
    private List<Advertisement> show_pic;
    private String apay_id;

    public List<GoodsEntity> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsEntity> goods_info) {
        this.goods_info = goods_info;
    }

    public List<Advertisement> getShow_pic() {
        return show_pic;
    }

    public void setShow_pic(List<Advertisement> show_pic) {
        this.show_pic = show_pic;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }
}
