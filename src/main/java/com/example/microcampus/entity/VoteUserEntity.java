/*
 * Plain data holder for one vote candidate: each field has a getter and a setter, and no method
 * checks or converts a value. The accessor names keep the field names' underscores, so property
 * names derived from the getters and setters match the fields, for example structure_label and
 * video_url.
 */
package com.example.microcampus.entity;

/**
 * A candidate of a vote; bili is the share shown in its progress bar.
 */
public class VoteUserEntity {
    private String uname;
    private String structure_label;
    private String description;
    private String avatar;
    /**
     * Defaults to false until set. isIfChoose and isIfVote follow the boolean getter form, so
     * their derived property names stay ifChoose and ifVote.
     */
    private boolean ifChoose;
    /**
     * Kept as text rather than a boolean, and nothing here converts it.
     */
    private String is_video;
    private String video_url;
    private String id;
    private String school_name;
    private boolean ifVote;
    /**
     * A whole number with no range check. It is set on its own and is never computed from num,
     * which is held as separate text.
     */
    private int bili;
    private String num;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getStructure_label() {
        return structure_label;
    }

    public void setStructure_label(String structure_label) {
        this.structure_label = structure_label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public boolean isIfVote() {
        return ifVote;
    }

    public void setIfVote(boolean ifVote) {
        this.ifVote = ifVote;
    }

    public int getBili() {
        return bili;
    }

    public void setBili(int bili) {
        this.bili = bili;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
