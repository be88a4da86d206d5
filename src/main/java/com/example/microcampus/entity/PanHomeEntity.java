/*
 * Carries three lists of PanAppDetailEntity, a help link string and four lists of Advertisement
 * items in one Serializable object. Each field is only stored and returned through a setter and
 * getter pair, with no copying or checks. A list returned by a getter is therefore the same
 * instance that was set, and changes to it are seen by every holder. toString lists all eight
 * fields and quotes only the string.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.io.Serializable;
import java.util.List;

public class PanHomeEntity implements Serializable {
    /**
     * Three lists share the PanAppDetailEntity type, so the field a list sits in, not the element
     * type, tells a caller which group it belongs to.
     */
    private List<PanAppDetailEntity> part_time; // 兼职
    private List<PanAppDetailEntity> app_test; // 应用
    private List<PanAppDetailEntity> market; // 商家
    private String help_url; // 教程链接
    /**
     * The four advertisement lists have the same type and the same comment; only the field they
     * sit in separates them, so picking the wrong getter still compiles.
     */
    private List<Advertisement> ad_gp; // 广告
    private List<Advertisement> ad_gp_part_time; // 广告
    private List<Advertisement> ad_gp_app_test; // 广告
    private List<Advertisement> ad_gp_market; // 广告

    public List<PanAppDetailEntity> getPart_time() {
        return part_time;
    }

    public void setPart_time(List<PanAppDetailEntity> part_time) {
        this.part_time = part_time;
    }

    public List<PanAppDetailEntity> getApp_test() {
        return app_test;
    }

    public void setApp_test(List<PanAppDetailEntity> app_test) {
        this.app_test = app_test;
    }

    public List<PanAppDetailEntity> getMarket() {
        return market;
    }

    public void setMarket(List<PanAppDetailEntity> market) {
        this.market = market;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public List<Advertisement> getAd_gp() {
        return ad_gp;
    }

    public void setAd_gp(List<Advertisement> ad_gp) {
        this.ad_gp = ad_gp;
    }

    public List<Advertisement> getAd_gp_part_time() {
        return ad_gp_part_time;
    }

    public void setAd_gp_part_time(List<Advertisement> ad_gp_part_time) {
        this.ad_gp_part_time = ad_gp_part_time;
    }

    public List<Advertisement> getAd_gp_app_test() {
        return ad_gp_app_test;
    }

    public void setAd_gp_app_test(List<Advertisement> ad_gp_app_test) {
        this.ad_gp_app_test = ad_gp_app_test;
    }

    public List<Advertisement> getAd_gp_market() {
        return ad_gp_market;
    }

    public void setAd_gp_market(List<Advertisement> ad_gp_market) {
        this.ad_gp_market = ad_gp_market;
    }

    @Override
    public String toString() {
        return "PanHomeEntity{" +
                "part_time=" + part_time +
                ", app_test=" + app_test +
                ", market=" + market +
                ", help_url='" + help_url + '\'' +
                ", ad_gp=" + ad_gp +
                ", ad_gp_part_time=" + ad_gp_part_time +
                ", ad_gp_app_test=" + ad_gp_app_test +
                ", ad_gp_market=" + ad_gp_market +
                '}';
    }
}
