/*
 * Holds one goods item as a plain bean: every field is private and reached only through its getter
 * and setter, with no checks or derived values. It implements Serializable, so a whole item, with
 * its mediaList and img lists, can be written out and read back by Java serialization. That works
 * only while every list and element it holds is itself serializable. Prices, counts and score are
 * held as String, while shipping_fee, store, goods_num and star are int and read 0 until set.
 */
package com.example.microcampus.entity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/**
 * A mall goods item, in lists, the cart and orders; mediaList, star and comment hold the user's
 * review before it is sent.
 */
public class GoodsEntity implements Serializable {
    /**
     * Images picked for the review, typed as LocalMedia from the ucrop package. The field is null
     * until setMediaList runs. Serializing the item throws NotSerializableException if a held
     * LocalMedia is not serializable.
     */
    private List<LocalMedia> mediaList;
    private String goods_id;
    private String goods_name;
    /**
     * is_hot, is_new and is_best are String flags, not booleans, so any test must compare their
     * text. Nothing in this class interprets them.
     */
    private String is_hot;
    private String is_new;
    private String is_best;
    private String prom_type;
    /**
     * shipping_fee and store are int and default to 0, so an unset store cannot be told from a
     * store of 0.
     */
    private int shipping_fee;
    private int store;
    private String prom_name;
    /**
     * Prices are kept as String. Any sum or comparison needs parsing first, and a null or
     * non-numeric value makes that parse fail.
     */
    private String goods_price;
    private String market_price;
    private String buy_count;
    private String score;
    private String score_setting;
    private String supplier_name;
    private String favorable_rate;
    /**
     * is_collection is text like the other is_ flags; nothing here turns it into a boolean.
     */
    private String is_collection;
    /**
     * img holds several image addresses, while img_url and image_url are two separate single
     * Strings. Each is set on its own, and none falls back to another when empty.
     */
    private List<String> img;
    private String img_url;
    private String image_url;
    /**
     * goods_num defaults to 0. The setter takes any int, negatives included, and does not compare
     * it with store.
     */
    private int goods_num;
    /**
     * star has no range check, and an unset rating reads 0.
     */
    private int star;
    private String comment;
    /**
     * A new item starts unchecked, since the boolean defaults to false.
     */
    private boolean is_check;
    private String apay_id;
    private String supplier_id;

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getMediaList.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public String getProm_type() {
        return prom_type;
    }

    public void setProm_type(String prom_type) {
        this.prom_type = prom_type;
    }

    public int getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(int shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getProm_name() {
        return prom_name;
    }

    public void setProm_name(String prom_name) {
        this.prom_name = prom_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_setting() {
        return score_setting;
    }

    public void setScore_setting(String score_setting) {
        this.score_setting = score_setting;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getFavorable_rate() {
        return favorable_rate;
    }

    public void setFavorable_rate(String favorable_rate) {
        this.favorable_rate = favorable_rate;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getApay_id() {
        return apay_id;
    }

    public void setApay_id(String apay_id) {
        this.apay_id = apay_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }
}
