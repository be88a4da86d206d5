/*
 * Describes one micro-topic post as a Serializable bean whose fields are set and read only through
 * plain getters and setters. The post's own text, author, counts, tags, mentions, files and images
 * sit beside self_* String fields that, per their comments, describe a quoted post, with
 * forward_id holding that post's id. Counts are kept as Strings and the nested lists hold other
 * entity types, so Java serialization of an instance works only when each list element's class is
 * serializable too.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 微话题，微话题首页，微话题我的发布列表
 */
public class MicroTopicEntity implements Serializable {
	private String id; // 微话题id
	private String add_user_id; // 添加用户ID
	private String add_user_name; // 添加用户姓名
	private String add_user_type; // 农户或物流（1-农户 2-物流）
	private String content; // 微话题内容
	private String add_date; // 添加日期
	private String school_name; // 学校名称
	/**
	 * like_num, like_total_num and scan_total_number, like comment_num and forward_num below, are
	 * Strings, so parse them before counting and expect null when a field was never set.
	 */
	private String like_num;// 点赞人数
	private String like_total_num;// 点赞总人数
	private String scan_total_number;// 阅读总人数
	/**
	 * Each list field stores the list object passed to its setter without copying and is null
	 * until set, so check for null before iterating.
	 */
	private List<PraiseListEntity> like_list; //最近点赞人数
	private List<SelfSubjectsEntity> selfSubjects;// 话题标签
	private List<SelfAtUsersEntity> selfAtUsers;// @某人
	private List<SelfTopicFileEntity> selfTopicfile;// 话题文件
	private List<SelfTopicFileEntity> bigSelfTopicfile;// 大图

	private String selfContent; // 引用微话题内容
	private String self_add_user_name; // 引用微话题添加用户姓名
	private String self_add_user_id;
	private String self_add_user_type; // 调用微话题添加用户农户或物流（1-农户 2-物流）
	private String selfImg; // 调用微话题图片

	private String forward_id;// 引用微话题id

	/**
	 * These are three separate String counts for the quoted post. They are independent of
	 * comment_num, forward_num and like_total_num, and nothing here keeps the two sets in step.
	 */
	private String self_comment_num;// 引用调用微话题等转发数、评论数和点赞数
	private String self_forward_num;
	private String self_like_total_num;

	/**
	 * Compare is_praise with equals("1") rather than ==, since it is a String.
	 */
	private String is_praise; // 点赞（0-无 1-赞）
	private String comment_num; // 评论数
	private String forward_num; // 转发数

	/**
	 * AtUsers and Subjects use the same element types as selfAtUsers and selfSubjects but are
	 * separate fields, so setting one pair never fills the other.
	 */
	private List<SelfAtUsersEntity> AtUsers;// @某人
	private List<SelfSubjectsEntity> Subjects;// 话题标签

	/**
	 * img is a list of plain String entries, unlike selfTopicfile and bigSelfTopicfile, which hold
	 * SelfTopicFileEntity objects.
	 */
	private List<String> img; // 内容图
	/**
	 * hot_start_date and hot_end_date are Strings with no format or order check between them; any
	 * pair, even an end before the start, is stored as given.
	 */
	private String hot_start_date;
	private String hot_end_date;
	private String avatar;

	public List<PraiseListEntity> getLike_list() {
		return like_list;
	}

	public void setLike_list(List<PraiseListEntity> like_list) {
		this.like_list = like_list;
	}

	public List<SelfTopicFileEntity> getBigSelfTopicfile() {
		return bigSelfTopicfile;
	}

	public void setBigSelfTopicfile(List<SelfTopicFileEntity> bigSelfTopicfile) {
		this.bigSelfTopicfile = bigSelfTopicfile;
	}

	public String getSelf_comment_num() {
		return self_comment_num;
	}

	public void setSelf_comment_num(String self_comment_num) {
		this.self_comment_num = self_comment_num;
	}

	public String getSelf_forward_num() {
		return self_forward_num;
	}

	public void setSelf_forward_num(String self_forward_num) {
		this.self_forward_num = self_forward_num;
	}

	public String getSelf_like_total_num() {
		return self_like_total_num;
	}

	public void setSelf_like_total_num(String self_like_total_num) {
		this.self_like_total_num = self_like_total_num;
	}

	public String getScan_total_number() {
		return scan_total_number;
	}

	public void setScan_total_number(String scan_total_number) {
		this.scan_total_number = scan_total_number;
	}

	public String getLike_total_num() {
		return like_total_num;
	}

	public void setLike_total_num(String like_total_num) {
		this.like_total_num = like_total_num;
	}

	public String getHot_start_date() {
		return hot_start_date;
	}

	public void setHot_start_date(String hot_start_date) {
		this.hot_start_date = hot_start_date;
	}

	public String getHot_end_date() {
		return hot_end_date;
	}

	public void setHot_end_date(String hot_end_date) {
		this.hot_end_date = hot_end_date;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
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

	public String getLike_num() {
		return like_num;
	}

	public void setLike_num(String like_num) {
		this.like_num = like_num;
	}

	public String getSelfContent() {
		return selfContent;
	}

	public void setSelfContent(String selfContent) {
		this.selfContent = selfContent;
	}

	public String getSelf_add_user_name() {
		return self_add_user_name;
	}

	public void setSelf_add_user_name(String self_add_user_name) {
		this.self_add_user_name = self_add_user_name;
	}

	public String getSelf_add_user_id() {
		return self_add_user_id;
	}

	public void setSelf_add_user_id(String self_add_user_id) {
		this.self_add_user_id = self_add_user_id;
	}

	public String getSelf_add_user_type() {
		return self_add_user_type;
	}

	public void setSelf_add_user_type(String self_add_user_type) {
		this.self_add_user_type = self_add_user_type;
	}

	public List<SelfAtUsersEntity> getSelfAtUsers() {
		return selfAtUsers;
	}

	public void setSelfAtUsers(List<SelfAtUsersEntity> selfAtUsers) {
		this.selfAtUsers = selfAtUsers;
	}

	public List<SelfSubjectsEntity> getSelfSubjects() {
		return selfSubjects;
	}

	public void setSelfSubjects(List<SelfSubjectsEntity> selfSubjects) {
		this.selfSubjects = selfSubjects;
	}

	public List<SelfTopicFileEntity> getSelfTopicfile() {
		return selfTopicfile;
	}

	public void setSelfTopicfile(List<SelfTopicFileEntity> selfTopicfile) {
		this.selfTopicfile = selfTopicfile;
	}

	public String getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public String getForward_num() {
		return forward_num;
	}

	public void setForward_num(String forward_num) {
		this.forward_num = forward_num;
	}

	public String getForward_id() {
		return forward_id;
	}

	public void setForward_id(String forward_id) {
		this.forward_id = forward_id;
	}

	public List<SelfAtUsersEntity> getAtUsers() {
		return AtUsers;
	}

	/**
	 * The parameter atUsers differs from the field AtUsers only in case, so the plain assignment
	 * targets the field without needing this.
	 */
	public void setAtUsers(List<SelfAtUsersEntity> atUsers) {
		AtUsers = atUsers;
	}

	public List<SelfSubjectsEntity> getSubjects() {
		return Subjects;
	}

	public void setSubjects(List<SelfSubjectsEntity> subjects) {
		Subjects = subjects;
	}

	public List<String> getImg() {
		return img;
	}

	public void setImg(List<String> img) {
		this.img = img;
	}

	public String getSelfImg() {
		return selfImg;
	}

	public void setSelfImg(String selfImg) {
		this.selfImg = selfImg;
	}

	public String getContent() {
		return content;
	}

	/**
	 * setContent replaces only the post's own text; selfContent for the quoted post is set
	 * separately through setSelfContent.
	 */
	public void setContent(String content) {
		this.content = content;
	}
}
