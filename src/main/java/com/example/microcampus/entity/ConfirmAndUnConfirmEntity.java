/*
 * Carries two groups of entries, unconfirmed and confirmed, each as a count plus a list, and both
 * lists use the nested UnConfirmListBean type. The counts are separate fields, and nothing here
 * keeps them equal to the list sizes. The class does not implement Serializable, unlike the other
 * plain beans here, so it cannot be passed where Serializable is required.
 */
package com.example.microcampus.entity;

import java.util.List;

public class ConfirmAndUnConfirmEntity {

    /**
     * Stored apart from unConfirmList; it may differ from that list's size and is 0 until set.
     */
    private int unConfirmNum;
    private int confirmNum;
    private List<UnConfirmListBean> unConfirmList;
    /**
     * Uses the same bean type as unConfirmList, so confirmed entries carry the same fields.
     */
    private List<UnConfirmListBean> confirmList;

    public int getUnConfirmNum() {
        return unConfirmNum;
    }

    public void setUnConfirmNum(int unConfirmNum) {
        this.unConfirmNum = unConfirmNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public List<UnConfirmListBean> getUnConfirmList() {
        return unConfirmList;
    }

    public void setUnConfirmList(List<UnConfirmListBean> unConfirmList) {
        this.unConfirmList = unConfirmList;
    }

    public List<UnConfirmListBean> getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(List<UnConfirmListBean> confirmList) {
        this.confirmList = confirmList;
    }

    /**
     * One entry of either list. It is static, so it is created without an outer instance. All its
     * fields are strings, including the numeric-looking id, add_user_id and add_user_type from the
     * sample.
     */
    public static class UnConfirmListBean {
        /**
         * id : 4
         * content : 111464
         * avatar :
         * add_date : 2017-05-12 14:42:14
         * add_user_name :
         * add_user_id : 1
         * add_user_type : 0
         */

        private String id;
        private String content;
        /**
         * May be empty, as in the sample; no default is filled in here.
         */
        private String avatar;
        /**
         * Date text as in the sample, stored unparsed.
         */
        private String add_date;
        private String add_user_name;
        private String add_user_id;
        private String add_user_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getAdd_user_name() {
            return add_user_name;
        }

        public void setAdd_user_name(String add_user_name) {
            this.add_user_name = add_user_name;
        }

        public String getAdd_user_id() {
            return add_user_id;
        }

        public void setAdd_user_id(String add_user_id) {
            this.add_user_id = add_user_id;
        }

        public String getAdd_user_type() {
            return add_user_type;
        }

        public void setAdd_user_type(String add_user_type) {
            this.add_user_type = add_user_type;
        }

    }
}
