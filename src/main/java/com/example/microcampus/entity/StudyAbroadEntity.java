/*
 * Holds an advertisement list and a news list. It implements Serializable, but serialization
 * succeeds only if the stored lists and their items are Serializable at runtime.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.io.Serializable;
import java.util.List;

/**
 * A help page section: the ads and the news list.
 */
public class StudyAbroadEntity implements Serializable {
    private List<Advertisement> ad;
    private List<NewsEntity> list;

    public List<Advertisement> getAd() {
        return ad;
    }

    public void setAd(List<Advertisement> ad) {
        this.ad = ad;
    }

    public List<NewsEntity> getList() {
        return list;
    }

    public void setList(List<NewsEntity> list) {
        this.list = list;
    }
}
