/*
 * Serializable wrapper around one goods id string, which stays null until setGoods_id is called.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * One mall goods item the user has commented on.
 */
public class CommentsMallEntity implements Serializable {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
