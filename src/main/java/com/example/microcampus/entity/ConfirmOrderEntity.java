/*
 * Serializable bean for confirming an order. It holds the order total and score money as doubles
 * and the total score as an int. The order items come as a MyOrderListEntity list and the
 * addresses as a DeliveryAddressEntity list, all with plain accessors.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderEntity implements Serializable {


    /**
     * order_total : 799
     * total_score : 2800
     * total_score_money : 28
     */

    private double order_total;
    private int total_score;
    /**
     * Stored beside total_score rather than computed from it; in the sample a score of 2800 goes
     * with 28.
     */
    private double total_score_money;
    private List<MyOrderListEntity> info;
    /**
     * A list, so several addresses can arrive; nothing in this class chooses one.
     */
    private List<DeliveryAddressEntity> address;

    public double getOrder_total() {
        return order_total;
    }

    public void setOrder_total(double order_total) {
        this.order_total = order_total;
    }

    public double getTotal_score_money() {
        return total_score_money;
    }

    public void setTotal_score_money(double total_score_money) {
        this.total_score_money = total_score_money;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public List<MyOrderListEntity> getInfo() {
        return info;
    }

    public void setInfo(List<MyOrderListEntity> info) {
        this.info = info;
    }

    public List<DeliveryAddressEntity> getAddress() {
        return address;
    }

    public void setAddress(List<DeliveryAddressEntity> address) {
        this.address = address;
    }
}
