/*
 * Describes an order submission. At the top are an address and a total_score_money string, plus a
 * list of DataBean entries, each with supplier_id, num, goods, ship, invoice and shipping_fee
 * fields. The accessors only read and write fields, so any totals, parsing or checks happen in the
 * callers.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderEntity implements Serializable {

    private String             address;
    /**
     * This amount is a string, so it must be parsed before any sum or comparison; null means it
     * was never set.
     */
    private String             total_score_money;
    /**
     * Serializing the entity also needs the list's own implementation to be serializable, not only
     * its DataBean entries.
     */
    private List<DataBean>     data;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotal_score_money() {
        return total_score_money;
    }

    public void setTotal_score_money(String total_score_money) {
        this.total_score_money = total_score_money;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. It implements Serializable, so an entity whose data holds entries
     * can be serialized.
     */
    public static class DataBean implements Serializable {

        private String supplier_id;
        private String num;
        private String goods;
        /**
         * ship and invoice_type are primitive ints and read as 0 when never set, while the string
         * fields read as null.
         */
        private int                       ship;
        private int                       invoice_type;
        private String                    invoice_name;
        private String                    invoice_code;
        /**
         * Like total_score_money, this is a string, so adding fees into a total means parsing each
         * one first.
         */
        private String                    shipping_fee;


        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public int getShip() {
            return ship;
        }

        public void setShip(int ship) {
            this.ship = ship;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(int invoice_type) {
            this.invoice_type = invoice_type;
        }

        public String getInvoice_name() {
            return invoice_name;
        }

        public void setInvoice_name(String invoice_name) {
            this.invoice_name = invoice_name;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }
    }
}
