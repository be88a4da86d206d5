/*
 * Holds four lists of ClassifyEntity options and one list of DataListBean rows. Callers set each
 * list whole and read it back unchanged, with no paging or filtering done here.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * The flea market list page: the filter options and one page of items.
 */
public class FleaMarketListEntity {
    /**
     * area_list, date_list, amount_list and type_list share the ClassifyEntity shape, so each
     * option is just an id and a name.
     */
    private List<ClassifyEntity> area_list;
    private List<ClassifyEntity> date_list;
    private List<ClassifyEntity> amount_list;
    private List<ClassifyEntity> type_list;
    /**
     * data_list starts null and stays so unless setData_list runs, so readers must handle null as
     * well as an empty list.
     */
    private List<DataListBean> data_list;

    public List<ClassifyEntity> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<ClassifyEntity> area_list) {
        this.area_list = area_list;
    }

    public List<ClassifyEntity> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<ClassifyEntity> date_list) {
        this.date_list = date_list;
    }

    public List<ClassifyEntity> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<ClassifyEntity> amount_list) {
        this.amount_list = amount_list;
    }

    public List<ClassifyEntity> getType_list() {
        return type_list;
    }

    public void setType_list(List<ClassifyEntity> type_list) {
        this.type_list = type_list;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    /**
     * The class is static nested, so a row can be created on its own without a
     * FleaMarketListEntity instance.
     */
    public static class DataListBean {
        private String id;
        /**
         * is_attend is an int that reads 0 until set, and any int is accepted.
         */
        private int is_attend;
        private String img;
        private String user_id;
        /**
         * user_id and user_type are two separate strings, matching the poster fields of
         * GoldPanningInfoEntity.
         */
        private String user_type;
        private String title;
        private String style_type;
        /**
         * end_date and add_date are raw strings that are never parsed here.
         */
        private String end_date;
        private String add_date;
        /**
         * amount is text rather than a number, so no rounding happens here and any decimal form
         * given is kept exactly.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_attend() {
            return is_attend;
        }

        public void setIs_attend(int is_attend) {
            this.is_attend = is_attend;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStyle_type() {
            return style_type;
        }

        public void setStyle_type(String style_type) {
            this.style_type = style_type;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
