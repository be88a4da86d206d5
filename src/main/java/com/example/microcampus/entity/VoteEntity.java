/*
 * Carries one questionnaire or quiz record and, on the same object, the user's answer result,
 * score chart and question list, all as independent fields behind getters and setters. Most
 * values, including counts, marks and dates, are Strings that stay null until set, while scan_num
 * and answer_second are ints that start at 0. No method derives one value from another, so flags
 * such as is_answer and is_end are only what was stored, not computed from the dates or answer
 * counts. Unlike TwoClassDetailsEntity it does not implement Serializable, so Java object
 * serialization of it throws NotSerializableException.
 */
package com.example.microcampus.entity;

import java.util.List;

public class VoteEntity {

    private String id;//问卷调查的本身id,只在问卷详情里有
    private String title;//问卷标题
    private String school_name;//学校名称
    private String add_date;//时间日期
    private int scan_num;//浏览次数
    private String img;//图片链接
    private String content;//问卷内容
    private String vote_start;//开始时间
    private String vote_end;//截止时间
    /**
     * A String code, so check it as text; it is null when unset, which is neither "0" nor "1".
     */
    private String is_end;//是否结束 0未结束 1已结束
    private List<VoteUserEntity> vote_user;//投票人数据

    /**
     * Units differ: time is in minutes but answer_second is in seconds, so a limit of "30" is 30 ×
     * 60 = 1800 seconds, and an answer_second of 1750 is within it.
     */
    private String time;//考试时间，单位:分钟
    private String qnum;//问题数量
    private String qtime;//问题时间
    /**
     * Marks are text, so compare them after parsing: as strings "60".compareTo("100") is positive,
     * which would place a pass mark of 60 above a full mark of 100.
     */
    private String full_mark;//满分分数
    private String pass_mark;//及格分数
    /**
     * Limits and the used count are all text; the no-limit case needs both limits to parse as 0,
     * and a null limit is a separate, unset state that fails to parse.
     */
    private String allow_answer_num;//允许答题总次数 。  如果allow_answer_num与allow_answer_num_day都为0表示不限制次数
    private String allow_answer_num_day;//每天可答题次数
    private String answer_num;//已经答题的次数
    private String start_date;
    private String end_date;
    private String description;
    /**
     * Stored, not derived: nothing here recomputes it from answer_num or the limits, so it can
     * disagree with them if only one is updated.
     */
    private String is_answer;//是否可以答题 0不可以 1可以
    private String is_outtime;//是否超时 0未超时  1 超时

    private String sum_mark;//本次答卷总分数
    private String answer_user_id;//答题用户ID
    private String answer_score;//答题分数
    private int answer_second;//答卷用时，单位:秒
    private String answer_intro;//答卷评语，比如满分给一朵小红花
    /**
     * chartsData and questions are returned as the stored lists themselves, so changes made
     * through a getter's result show up in this entity; both are null until set.
     */
    private List<HeroListEntity> chartsData; //排名榜单
    private List<QuestionsEntity> questions; //开始考试 试题
    private String charts_no;

    public String getCharts_no() {
        return charts_no;
    }

    public void setCharts_no(String charts_no) {
        this.charts_no = charts_no;
    }

    public List<HeroListEntity> getChartsData() {
        return chartsData;
    }

    public void setChartsData(List<HeroListEntity> chartsData) {
        this.chartsData = chartsData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVote_start() {
        return vote_start;
    }

    public void setVote_start(String vote_start) {
        this.vote_start = vote_start;
    }

    public String getVote_end() {
        return vote_end;
    }

    public void setVote_end(String vote_end) {
        this.vote_end = vote_end;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public List<VoteUserEntity> getVote_user() {
        return vote_user;
    }

    public void setVote_user(List<VoteUserEntity> vote_user) {
        this.vote_user = vote_user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQnum() {
        return qnum;
    }

    public void setQnum(String qnum) {
        this.qnum = qnum;
    }

    public String getQtime() {
        return qtime;
    }

    public void setQtime(String qtime) {
        this.qtime = qtime;
    }

    public String getFull_mark() {
        return full_mark;
    }

    public void setFull_mark(String full_mark) {
        this.full_mark = full_mark;
    }

    public String getPass_mark() {
        return pass_mark;
    }

    public void setPass_mark(String pass_mark) {
        this.pass_mark = pass_mark;
    }

    public String getAllow_answer_num() {
        return allow_answer_num;
    }

    public void setAllow_answer_num(String allow_answer_num) {
        this.allow_answer_num = allow_answer_num;
    }

    public String getAllow_answer_num_day() {
        return allow_answer_num_day;
    }

    public void setAllow_answer_num_day(String allow_answer_num_day) {
        this.allow_answer_num_day = allow_answer_num_day;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(String is_answer) {
        this.is_answer = is_answer;
    }

    public String getIs_outtime() {
        return is_outtime;
    }

    public void setIs_outtime(String is_outtime) {
        this.is_outtime = is_outtime;
    }

    public String getSum_mark() {
        return sum_mark;
    }

    public void setSum_mark(String sum_mark) {
        this.sum_mark = sum_mark;
    }

    public String getAnswer_user_id() {
        return answer_user_id;
    }

    public void setAnswer_user_id(String answer_user_id) {
        this.answer_user_id = answer_user_id;
    }

    public String getAnswer_score() {
        return answer_score;
    }

    public void setAnswer_score(String answer_score) {
        this.answer_score = answer_score;
    }

    public int getAnswer_second() {
        return answer_second;
    }

    public void setAnswer_second(int answer_second) {
        this.answer_second = answer_second;
    }

    public String getAnswer_intro() {
        return answer_intro;
    }

    public void setAnswer_intro(String answer_intro) {
        this.answer_intro = answer_intro;
    }

    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsEntity> questions) {
        this.questions = questions;
    }
}
