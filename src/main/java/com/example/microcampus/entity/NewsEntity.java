/*
 * Represents one news or feed item as a Serializable bean with a no-argument constructor, three
 * convenience constructors and plain getters and setters. The constructors take growing argument
 * lists: each sets id, img, title and add_date, and the longer ones add scan_num and then
 * like_num. All other fields keep their defaults until a setter runs. Flags mix String types
 * (is_like, is_cache, is_recommend) and int types (is_have_like, is_attend, is_vote, is_raffle,
 * is_answer, is_set_url), so each must be tested with the matching comparison.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class NewsEntity implements Serializable {
	private String id;
	private String img;
	private String title;
	private String topic;
	private String add_date;
	private int scan_num; // 查看数量
	private int like_num; // 点赞数量
	private String is_like; // 0：未点赞；1：已点赞
	private String show_type; // "nav"  地址为   topic  头条     menu 菜单
	private String orderby;
	private int is_have_like; // 是否可以点赞 0-不能 1-可以
	private String special_type;
	private String link_url;
	private String ad_link;
	private String is_cache;
	private int is_attend;
	private int is_vote;
	private int is_raffle;
	private int is_answer;
	/**
	 * is_set_url is an int while set_url holds the String, and setting one does not change the
	 * other.
	 */
	private int is_set_url;
	private String set_url;
	private String is_recommend;  //1推荐  0不推荐

	public String getSpecial_type() {
		return special_type;
	}

	public void setSpecial_type(String special_type) {
		this.special_type = special_type;
	}

	/**
	 * Leaves every String null and every int 0; a no-argument constructor also lets
	 * reflection-based code create an empty instance.
	 */
	public NewsEntity() {
	}

	public NewsEntity(String id, String img, String title, String add_date) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.add_date = add_date;
	}

	/**
	 * For example, new NewsEntity("7", "a.png", "T", "d", 12) yields scan_num 12, like_num 0 and
	 * is_like null, since only the five given fields are assigned.
	 */
	public NewsEntity(String id, String img, String title, String add_date, int scan_num) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.add_date = add_date;
		this.scan_num = scan_num;
	}

	/**
	 * topic, show_type and the link fields are not set by any constructor, so they must be filled
	 * through setters.
	 */
	public NewsEntity(String id, String img, String title, String add_date, int scan_num, int like_num) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.add_date = add_date;
		this.scan_num = scan_num;
		this.like_num = like_num;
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

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getAdd_date() {
		return add_date;
	}

	public void setAdd_date(String add_date) {
		this.add_date = add_date;
	}

	public int getScan_num() {
		return scan_num;
	}

	public void setScan_num(int scan_num) {
		this.scan_num = scan_num;
	}

	public int getLike_num() {
		return like_num;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public String getIs_like() {
		return is_like;
	}

	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}

	public int getIs_have_like() {
		return is_have_like;
	}

	public void setIs_have_like(int is_have_like) {
		this.is_have_like = is_have_like;
	}

	public String getShow_type() {
		return show_type;
	}

	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}

	public String getOrderby() {
		return orderby;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public String getAd_link() {
		return ad_link;
	}

	public void setAd_link(String ad_link) {
		this.ad_link = ad_link;
	}

	public String getIs_cache() {
		return is_cache;
	}

	public void setIs_cache(String is_cache) {
		this.is_cache = is_cache;
	}

	public int getIs_attend() {
		return is_attend;
	}

	public void setIs_attend(int is_attend) {
		this.is_attend = is_attend;
	}

	public int getIs_vote() {
		return is_vote;
	}

	public void setIs_vote(int is_vote) {
		this.is_vote = is_vote;
	}

	public int getIs_raffle() {
		return is_raffle;
	}

	public void setIs_raffle(int is_raffle) {
		this.is_raffle = is_raffle;
	}

	public int getIs_answer() {
		return is_answer;
	}

	public void setIs_answer(int is_answer) {
		this.is_answer = is_answer;
	}

	public int getIs_set_url() {
		return is_set_url;
	}

	public void setIs_set_url(int is_set_url) {
		this.is_set_url = is_set_url;
	}

	public String getSet_url() {
		return set_url;
	}

	public void setSet_url(String set_url) {
		this.set_url = set_url;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	/**
	 * is_recommend is stored as text, so test it with equals("1") rather than a numeric
	 * comparison.
	 */
	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

}
