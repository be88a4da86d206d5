/*
 * Stand-in for the app's fork of the youth banner library: the advert record a Banner shows (its
 * url is the picture), filled by fastjson from the server's lists.
 */
package com.youth.banner;

import java.io.Serializable;

public class Advertisement implements Serializable {

    private String id;
    private String title;
    private String url;
    private String name;
    private String ad_link;
    private String ad_name;
    private String ad_type;
    private String ad_value;
    private String special_type;
    private int is_publisher;
    private int is_answer;
    private int is_attend;
    private int is_raffle;
    private int is_vote;

    public Advertisement() {
    }

    public Advertisement(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_value() {
        return ad_value;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public int getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(int is_publisher) {
        this.is_publisher = is_publisher;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public int getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(int is_attend) {
        this.is_attend = is_attend;
    }

    public int getIs_raffle() {
        return is_raffle;
    }

    public void setIs_raffle(int is_raffle) {
        this.is_raffle = is_raffle;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }
}
