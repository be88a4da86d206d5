/*
 * Carries one lecture or course item as a Serializable bean of String and int fields, each read
 * and written only through its own getter and setter with no validation. Several groups sit side
 * by side: article fields (content, banner_pic, title, statues), video fields, lecture progress
 * and scoring fields, and lock, scan and time-limit settings. Every field is a String or an int,
 * so Java serialization writes the whole object without needing any other class to be
 * Serializable.
 */
package com.example.microcampus.entity;

public class LectureEntity implements java.io.Serializable {
	private String content;
	private String banner_pic;
	private String title;
	/**
	 * An int defaults to 0, which is none of the three listed states, so a status that was never
	 * set should not be read as any of them.
	 */
	private int statues; // (1、审核中2、审核通过
							// 3、审核不通过)状态（1就是审核中的 2就是审核通过的）
	private int schedule;// 进度
	private int article_score;
	private String video_name;
	/**
	 * video_score is a String while article_score, lectureScore and nowScore are ints, so it must
	 * be parsed before any arithmetic with them.
	 */
	private String video_score;
	private int video_time;

	private String videoTopImg;
	private String videoUrl;
	private String lectureID;
	private String lectureTitle;
	private int nowScore;
	private int lectureScore;

	private int lecture_status; //是否完成当前解锁的课程
	private int lecture_type; // 课程类型 1课后作业 2考试
	/**
	 * is_rand, is_lock, scan_num and limit_time are plain ints with no range checks; each setter
	 * stores whatever value it is given, negatives included.
	 */
	private int is_rand;
	private int score; // 总积分


	private int is_lock;

	private int scan_num;

	private int limit_time;

	private String remark;
	private String img_url;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getIs_rand() {
		return is_rand;
	}

	public void setIs_rand(int is_rand) {
		this.is_rand = is_rand;
	}

	public int getLecture_type() {
		return lecture_type;
	}

	public void setLecture_type(int lecture_type) {
		this.lecture_type = lecture_type;
	}

	public String getLectureID() {
		return lectureID;
	}

	public void setLectureID(String lectureID) {
		this.lectureID = lectureID;
	}

	public int getIs_lock() {
		return is_lock;
	}

	public void setIs_lock(int is_lock) {
		this.is_lock = is_lock;
	}

	public String getLectureTitle() {
		return lectureTitle;
	}

	public void setLectureTitle(String lectureTitle) {
		this.lectureTitle = lectureTitle;
	}

	public int getLectureScore() {
		return lectureScore;
	}

	public int getLimit_time() {
		return limit_time;
	}

	public void setLimit_time(int limit_time) {
		this.limit_time = limit_time;
	}

	/**
	 * setLectureScore sits apart from getLectureScore but writes the same lectureScore field.
	 */
	public void setLectureScore(int lectureScore) {
		this.lectureScore = lectureScore;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getScan_num() {
		return scan_num;
	}

	public void setScan_num(int scan_num) {
		this.scan_num = scan_num;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public int getNowScore() {
		return nowScore;
	}

	public void setNowScore(int nowScore) {
		this.nowScore = nowScore;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getArticle_score() {
		return article_score;
	}

	public void setArticle_score(int article_score) {
		this.article_score = article_score;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBanner_pic() {
		return banner_pic;
	}

	public void setBanner_pic(String banner_pic) {
		this.banner_pic = banner_pic;
	}

	public int getStatues() {
		return statues;
	}

	public void setStatues(int statues) {
		this.statues = statues;
	}

	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}

	public String getVideo_name() {
		return video_name;
	}

	public void setVideo_name(String video_name) {
		this.video_name = video_name;
	}

	public String getVideo_score() {
		return video_score;
	}

	public void setVideo_score(String video_score) {
		this.video_score = video_score;
	}

	public int getVideo_time() {
		return video_time;
	}

	public void setVideo_time(int video_time) {
		this.video_time = video_time;
	}

	public String getVideoTopImg() {
		return videoTopImg;
	}

	public void setVideoTopImg(String videoTopImg) {
		this.videoTopImg = videoTopImg;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getLecture_status() {
		return lecture_status;
	}

	/**
	 * Setting lecture_status overwrites only that field; schedule and the score fields are not
	 * adjusted with it.
	 */
	public void setLecture_status(int lecture_status) {
		this.lecture_status = lecture_status;
	}

}
