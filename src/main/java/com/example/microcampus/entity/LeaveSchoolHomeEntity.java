/*
 * Holds the page in two parts. The first is a banner list of BannerBean items, each an obj_id and
 * an obj_url. The second is one InfoBean holding a message and a list of ListBean procedure rows.
 * All nested classes are static, so each is built on its own and then attached through the
 * setters, and nothing links a banner to a row.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The leave-school home page: the banner, a message and the procedures.
 */
public class LeaveSchoolHomeEntity {
    private List<BannerBean> banner;
    private InfoBean info;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Each banner item is two Strings, and neither is checked or parsed.
     */
    public static class BannerBean {
        private String obj_id;
        private String obj_url;

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getObj_url() {
            return obj_url;
        }

        public void setObj_url(String obj_url) {
            this.obj_url = obj_url;
        }
    }

    /**
     * ListBean is nested inside InfoBean, so outside code names it
     * LeaveSchoolHomeEntity.InfoBean.ListBean.
     */
    public static class InfoBean {
        private String message;
        private List<ListBean> list;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The setter keeps the given list itself, not a copy.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * status reads 0 when unset, while id and pro_name stay null.
             */
            private int status;
            private String id;
            private String pro_name;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPro_name() {
                return pro_name;
            }

            public void setPro_name(String pro_name) {
                this.pro_name = pro_name;
            }
        }
    }
}
