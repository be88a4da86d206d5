/*
 * Mutable page model holding scalar strings, two lists, a list of library objects and one nested
 * object; every field is null until set and no method checks it, so code reading carousel, btn or
 * mienList must allow for null.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

/**
 * The new music home page.
 */
public class NewMusicHomeEntity {
    private String title;
    /**
     * is_sign is text, not a boolean, so any test on it is a string comparison.
     */
    private String is_sign;
    /**
     * Elements are com.youth.banner Advertisement objects rather than a type defined in this
     * package.
     */
    private List<Advertisement> carousel;
    private List<BtnBean> btn;
    /**
     * banner is a single object wrapping one url, kept apart from the top-level url field; the two
     * are never compared or synced here.
     */
    private BannerBean banner;
    private List<StyleListEntity> mienList;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public List<Advertisement> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<Advertisement> carousel) {
        this.carousel = carousel;
    }

    public List<BtnBean> getBtn() {
        return btn;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<StyleListEntity> getMienList() {
        return mienList;
    }

    public void setMienList(List<StyleListEntity> mienList) {
        this.mienList = mienList;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested, so instances are built without an enclosing NewMusicHomeEntity; nm and img
     * are plain strings used as they stand.
     */
    public static class BtnBean {
        private String nm;
        private String img;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Holds only a url string; a null banner and a banner whose url is null are two different
     * states a caller may meet.
     */
    public static class BannerBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
