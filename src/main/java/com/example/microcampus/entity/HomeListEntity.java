/*
 * Holds one home page block through plain getters and setters: ad fields (ad_name, ad_type,
 * ad_link, ad_value), a title, a name, an id and a news list. Nothing here decides which kind of
 * block an object is. Callers read the fields they need, and fields that were never set stay null.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * One home page block, either an ad or a news list; the list screen sets is_one to 1 on the first
 * block of page 1.
 */
public class HomeListEntity {
    private String url;
    /**
     * is_one is an int, so it reads 0 unless set.
     */
    private int is_one;
    private String ad_name;
    private String title;
    private String id;
    /**
     * The setter keeps the given list itself, not a copy, so later edits to that list show through
     * getNews.
     */
    private List<NewsEntity> news;
    private String ad_type;
    private String ad_link;
    private String ad_value;
    private String name;
    /**
     * is_publisher is a String, unlike the int is_one, so testing it means comparing text.
     */
    private String is_publisher;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_one() {
        return is_one;
    }

    public void setIs_one(int is_one) {
        this.is_one = is_one;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NewsEntity> getNews() {
        return news;
    }

    public void setNews(List<NewsEntity> news) {
        this.news = news;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_value() {
        return ad_value;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(String is_publisher) {
        this.is_publisher = is_publisher;
    }
}
