/*
 * Groups one shop's goods under a check flag, a name, an id and a free-shipping value. The check
 * flag is not linked to the goods in list, so checking a shop does not mark its goods, and callers
 * must keep the two consistent.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * One shop in the cart, with its goods in list.
 */
public class ShopCarEntity {
    private boolean is_check;
    private List<GoodsEntity> list;
    private String name;
    private String free_shipping;
    private String id;

    /**
     * Read through is_check() rather than an isX-style name, and paired with setIs_check.
     */
    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
