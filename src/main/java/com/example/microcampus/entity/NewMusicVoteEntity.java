/*
 * Mutable page model with a header image and title plus a list of WorksList rows; nothing here
 * fills or filters the list, and the getter returns the stored list itself, so edits to it are
 * shared by everyone holding this object.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The new music vote page and its works.
 */
public class NewMusicVoteEntity {
    private String img;
    private String title;
    private List<WorksList> workList;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WorksList> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorksList> workList) {
        this.workList = workList;
    }

    /**
     * Static nested, so rows can be created on their own; each row keeps its url, img, sn, name
     * and vote data as strings.
     */
    public static class WorksList {
        /**
         * choose is the only boolean in the row and starts false; its setter lets a caller mark
         * rows in place on the shared list.
         */
        private boolean choose;
        private String url;
        private String id;
        private String img;
        private String sn;
        private String title;
        private String name;
        private String school_name;
        /**
         * vote_num and is_vote are both strings: is_vote is not a boolean, so checks on it compare
         * text, and vote_num must be parsed before arithmetic.
         */
        private String vote_num;
        private String is_vote;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }

        public String getIs_vote() {
            return is_vote;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }
    }
}
