/*
 * Holds one order's money, status, shipping and goods data as a Serializable bean, each field read
 * and written through a plain getter and setter with no checks. The paid and totalled amounts are
 * doubles, while goods_total and shipping_fee are Strings, so code that adds them must parse the
 * Strings first. Field declarations are interleaved with the methods, which has no effect on
 * behaviour.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单管理 订单信息
 */
@SuppressWarnings("serial")
public class MyOrderListEntity implements Serializable {
	private String id; //订单号
	/**
	 * When never set, status is 0, which matches none of the listed codes.
	 */
	private int status;// 订单状态 1待收货 2待评价 3交易完成 5已付款 6待付款 9审核通过\未发货
	private int shipping_id;
	private int score;//赠送积分
	private double score_money;//续读金
	private String goods_total;//商品总数
	/**
	 * Money values use double, so sums such as goods_amount plus a parsed shipping_fee can carry
	 * binary rounding error; round before display or comparison.
	 */
	private double goods_amount;//商品总价
	private double order_amount;//订单总价
	private double money_paid;//付款总价
	private String is_shipping;//是否可以物流查看
	private String shipping_fee;//运费
	private String shipping_name;
	private String shipping_code;
	private String shipping_url;

	public String getShipping_name() {
		return shipping_name;
	}

	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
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

	private InvoiceData invoiceData;
	/**
	 * This boolean property is exposed as isExpress()/setExpress(boolean), so JavaBeans
	 * introspection sees it under the name express.
	 */
	private boolean isExpress;

	public InvoiceData getInvoiceData() {
		return invoiceData;
	}

	public void setInvoiceData(InvoiceData invoiceData) {
		this.invoiceData = invoiceData;
	}

	public boolean isExpress() {
		return isExpress;
	}

	public void setExpress(boolean express) {
		isExpress = express;
	}

	/**
	 * A concrete ArrayList of GoodsEntity, stored by reference in setList and null until set.
	 */
	private ArrayList<GoodsEntity> list;
	private String name; // 订单名称
	/**
	 * cnt is an int while goods_total is a String, and nothing here keeps the two counts
	 * consistent.
	 */
	private int cnt; // 商品数量

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public double getScore_money() {
		return score_money;
	}

	public void setScore_money(double score_money) {
		this.score_money = score_money;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getGoods_total() {
		return goods_total;
	}

	public void setGoods_total(String goods_total) {
		this.goods_total = goods_total;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getShipping_id() {
		return shipping_id;
	}

	public void setShipping_id(int shipping_id) {
		this.shipping_id = shipping_id;
	}

	public double getGoods_amount() {
		return goods_amount;
	}

	public void setGoods_amount(double goods_amount) {
		this.goods_amount = goods_amount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public ArrayList<GoodsEntity> getList() {
		return list;
	}

	public void setList(ArrayList<GoodsEntity> list) {
		this.list = list;
	}

	public double getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(double order_amount) {
		this.order_amount = order_amount;
	}

	public double getMoney_paid() {
		return money_paid;
	}

	public void setMoney_paid(double money_paid) {
		this.money_paid = money_paid;
	}

	public String getIs_shipping() {
		return is_shipping;
	}

	public void setIs_shipping(String is_shipping) {
		this.is_shipping = is_shipping;
	}

	public String getShipping_fee() {
		return shipping_fee;
	}

	/**
	 * setShipping_fee accepts any String, including null or non-numeric text; parsing is left to
	 * the caller.
	 */
	public void setShipping_fee(String shipping_fee) {
		this.shipping_fee = shipping_fee;
	}

}
