/*
 * Mutable two-part model: an InfoBean with one order's scalar fields, and a list of GoodsEntity,
 * the same element type MallSearchEntity.list uses. Nothing here derives one field from another,
 * so totals, fees and times stay exactly as they were set. Both getters return the stored objects,
 * so changes made through them are shared by every holder.
 */
package com.example.microcampus.entity;

import java.util.List;

/**
 * An order detail: the order in info and its goods.
 */
public class OrderInfo {
    private InfoBean info;
    /**
     * goods is null until set, so callers must not assume an empty list.
     */
    private List<GoodsEntity> goods;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so it can be created without an OrderInfo; every field except status is a
     * String, including money and time values, so all parsing and formatting happen in callers.
     */
    public static class InfoBean {
        private String name;
        private String shipping_name;
        private String shipping_id;
        /**
         * shipping_fee, score_money, order_amount and money_paid are stored separately and never
         * added or compared here, so any total shown comes either from the stored order_amount or
         * from arithmetic the caller does.
         */
        private String shipping_fee;
        private String score_money;
        /**
         * The three invoice fields are independent strings, with no check that a title or code
         * fits a given invoice_type.
         */
        private String invoice_type;
        private String invoice_title;
        private String invoice_code;
        private String order_sn;
        /**
         * add_time, pay_time, shipping_time, receive_time and upd_date are strings in whatever
         * format they were set with; no parsing and no check of their order happens here.
         */
        private String add_time;
        private String order_amount;
        private String pay_time;
        private String money_paid;
        private String shipping_time;
        private String receive_time;
        private String upd_date;
        /**
         * The delivery address is split across consignee, province, city, district, address and
         * mobile; joining them for display is left to the caller.
         */
        private String consignee;
        private String province;
        private String city;
        private String district;
        private String address;
        private String mobile;
        /**
         * shipping_code and shipping_url are stored as given; this class never builds the url from
         * the code.
         */
        private String shipping_code;
        private String shipping_url;
        /**
         * status is a primitive int, so an order whose status was never set reads as 0, which
         * cannot be told apart from a real 0.
         */
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getShipping_id() {
            return shipping_id;
        }

        public void setShipping_id(String shipping_id) {
            this.shipping_id = shipping_id;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getScore_money() {
            return score_money;
        }

        public void setScore_money(String score_money) {
            this.score_money = score_money;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getMoney_paid() {
            return money_paid;
        }

        public void setMoney_paid(String money_paid) {
            this.money_paid = money_paid;
        }

        public String getShipping_time() {
            return shipping_time;
        }

        public void setShipping_time(String shipping_time) {
            this.shipping_time = shipping_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getUpd_date() {
            return upd_date;
        }

        public void setUpd_date(String upd_date) {
            this.upd_date = upd_date;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        public String getShipping_url() {
            return shipping_url;
        }

        public void setShipping_url(String shipping_url) {
            this.shipping_url = shipping_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
