/*
 * Mutable model that puts the user's works list beside upload settings (video_url, token,
 * qiniu_pre, method) and a status pair flag and flag_msg. The class only stores these values, with
 * no logic tying one field to another, and every reference field is null until set.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The user's new music works and upload settings.
 */
public class NewMusicWorksListEntity {
    private String video_url;
    /**
     * token and qiniu_pre are stored and returned exactly as set; this class adds no prefix,
     * joining or encoding.
     */
    private String token;
    private String qiniu_pre;
    private String method;
    /**
     * flag is text here rather than an int as in MyOrderListMessage, so comparisons on it are
     * string comparisons; flag_msg sits beside it as a separate string.
     */
    private String flag;
    private String flag_msg;
    private String img;
    private String title;
    /**
     * sum is a primitive int that reads 0 when never set, and it is stored independently of
     * workList; nothing keeps it equal to the list size.
     */
    private int sum;
    private String chart;
    /**
     * The getter returns this same list, so a caller that adds or removes rows changes what every
     * holder of this object sees.
     */
    private List<workListData> workList;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQiniu_pre() {
        return qiniu_pre;
    }

    public void setQiniu_pre(String qiniu_pre) {
        this.qiniu_pre = qiniu_pre;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag_msg() {
        return flag_msg;
    }

    public void setFlag_msg(String flag_msg) {
        this.flag_msg = flag_msg;
    }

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

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getChart() {
        return chart;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public List<workListData> getWorkList() {
        return workList;
    }

    public void setWorkList(List<workListData> workList) {
        this.workList = workList;
    }

    /**
     * Static nested, with its lower-case name as written, so rows are built without an outer
     * instance; audit_type, vote_num and add_date are all strings here, unlike the int audit_type
     * in PanAppDetailEntity.
     */
    public static class workListData {
        private String url;
        private String id;
        private String img;
        private String audit_type;
        private String vote_num;
        private String title;
        private String add_date;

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

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }
    }
}
