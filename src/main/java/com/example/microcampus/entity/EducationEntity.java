/*
 * Describes one course: its schedule and application windows, address, image, view and enrolment
 * counts, credit and hour figures, and the current user's selection, sign-in and status values.
 * Lists of it fill most fields of EducationListEntity, and it is Serializable so it can move
 * inside that Serializable container. All dates and times are kept as unparsed Strings. Every int
 * field reads 0 until set, so a missing value cannot be told apart from a real zero.
 */
package com.example.microcampus.entity;

public class EducationEntity implements java.io.Serializable {

    /**
     * There are three begin/end pairs, for course time, the apply window and the submit window,
     * and nothing here checks that a begin value comes before its end.
     */
    private String begin_time;
    private String end_time;
    private String begin_apply_date;
    private String end_apply_date;
    private String begin_submit_date;
    private String end_submit_date;
    private int          scan_num;//浏览量
    /**
     * finish_date is a single String with no matching begin value.
     */
    private String finish_date;

    //1:已报名  0:未报名
    private int is_selected;

    private String  id;
    private String  remark;
    private String  course_name;

    //已签到
    private int is_signIn;
    private String course_address;
    //已获得学分
    private int now_score;
    //最大学分
    private int course_score;
    //学习总人数
    private int cnt;
    //已获得课时
    private int hours_online;
    /**
     * hours_school and hours_org sit beside hours_online as three separate hour counts, the same
     * split CourseScoreEntity uses. No total is stored or computed here.
     */
    private int hours_school;
    private int hours_org;
    //限时报名
    private int limit_num;

    private String img_url;
    /**
     * totalTeacher, btnName and selfStatus are spelled in camelCase while the other fields use
     * underscores. Their accessors follow the same split, for example getTotalTeacher next to
     * getCourse_score.
     */
    private int totalTeacher;
    /**
     * btnName is plain text that the setter stores unchanged, and nothing here derives it from
     * selfStatus or any other field.
     */
    private String btnName;
    private int selfStatus;





    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public int getHours_online() {
        return hours_online;
    }

    public void setHours_online(int hours_online) {
        this.hours_online = hours_online;
    }

    public int getHours_school() {
        return hours_school;
    }

    public void setHours_school(int hours_school) {
        this.hours_school = hours_school;
    }

    public int getHours_org() {
        return hours_org;
    }

    public void setHours_org(int hours_org) {
        this.hours_org = hours_org;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Returns the raw int. The class does not limit it to 0 or 1, so any other stored value comes
     * back unchanged.
     */
    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    /**
     * course_score is the maximum and now_score the amount earned, but no cap or ratio between
     * them is enforced here, so now_score can exceed course_score if it is set that way.
     */
    public int getCourse_score() {
        return course_score;
    }

    public void setCourse_score(int course_score) {
        this.course_score = course_score;
    }

    public int getTotalTeacher() {
        return totalTeacher;
    }

    public void setTotalTeacher(int totalTeacher) {
        this.totalTeacher = totalTeacher;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBegin_apply_date() {
        return begin_apply_date;
    }

    public void setBegin_apply_date(String begin_apply_date) {
        this.begin_apply_date = begin_apply_date;
    }

    public String getEnd_apply_date() {
        return end_apply_date;
    }

    public void setEnd_apply_date(String end_apply_date) {
        this.end_apply_date = end_apply_date;
    }

    public String getBegin_submit_date() {
        return begin_submit_date;
    }

    public void setBegin_submit_date(String begin_submit_date) {
        this.begin_submit_date = begin_submit_date;
    }

    public String getEnd_submit_date() {
        return end_submit_date;
    }

    public void setEnd_submit_date(String end_submit_date) {
        this.end_submit_date = end_submit_date;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public int getNow_score() {
        return now_score;
    }

    public void setNow_score(int now_score) {
        this.now_score = now_score;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public String getCourse_address() {
        return course_address;
    }

    public void setCourse_address(String course_address) {
        this.course_address = course_address;
    }

    public int getIs_signIn() {
        return is_signIn;
    }

    public void setIs_signIn(int is_signIn) {
        this.is_signIn = is_signIn;
    }

    public int getSelfStatus() {
        return selfStatus;
    }

    public void setSelfStatus(int selfStatus) {
        this.selfStatus = selfStatus;
    }
}
