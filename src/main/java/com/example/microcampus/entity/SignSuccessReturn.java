/*
 * Holds an int score, a date string and a list of Advertisement items, each only stored and
 * returned through accessors.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.io.Serializable;
import java.util.List;

public class SignSuccessReturn implements Serializable {
    /**
     * Defaults to 0 when never set, which looks the same as a real score of zero.
     */
    private int score;
    private String sign_in_date;
    private List<Advertisement> ad;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Advertisement> getAd() {
        return ad;
    }

    public void setAd(List<Advertisement> ad) {
        this.ad = ad;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }
}
