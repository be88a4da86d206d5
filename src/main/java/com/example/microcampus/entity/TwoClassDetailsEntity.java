/*
 * Holds the details of one 贰课 as plain mutable state: every field is private and reached only
 * through its own getter and setter, and no method reads or changes more than one field. Nothing
 * here parses, validates or links values, so related fields such as the two pairs of enrollment
 * dates, the sign-in times and the department id and name pairs stay independent and each must be
 * set on its own. Flags come in two kinds: int fields read 0 until set, while String fields read
 * null. The class is Serializable with no serialVersionUID, so adding, removing or retyping a
 * field changes the computed default id, and data saved under one field layout will not read back
 * into another.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the three lists, so it only succeeds if the
 * UserInfo, LevelData and TitleEntity elements can be serialized too; a null list is written as
 * null and reads back null.
 */
public class TwoClassDetailsEntity implements Serializable {

     private  int is_sign_in;//是否签到
     /**
      * An int left unset reads 0, which falls in the non-enrolling case, so an instance that never
      * received this value shows the course as closed to enrollment.
      */
     private int enable_enroll;//是否贰课招生中判断贰课是否可报名0为非招生
     private int status;//判断贰课所处状态
     /**
      * enrollMember and joined are separate lists of different element types; nothing keeps them
      * in step, and each stays null until its setter is called.
      */
     private List<UserInfo> enrollMember;
     private List<LevelData> joined;//查看报名成员信息
     /**
      * Held as text, as are limit_user and point, so compare counts only after parsing: as strings
      * "30".compareTo("100") is positive, which would rank 30 enrolled above a limit of 100.
      */
     private  String enroll_cnt;//查看该贰课已经报名多少人
     private int scan_num;//查看浏览次数
     private String title;//贰课标题
     private  String address;
     private String study_start;//贰课开始时间
     private  String study_end;//贰课结束时间
     private String point;//所获学分
     private String content;//贰课简介
     private String img;//文件图片
     /**
      * start_date/end_date and enroll_start/enroll_end are four separate fields; setting one pair
      * leaves the other pair as it was, so code must read the pair that was actually filled in.
      */
     private String end_date;//报名结束时间
     private String start_date;//报名开始时间
     private String limit_user;//报名人数限制
     private String label;//所选标签
     private String top_label;//大类型标签
     private String manager;//管理员
     private String label_id;//大类型标签id
    private String label_name;//小类型标签
     /**
      * Like is_closed, the default 0 is the 否 case, so an instance built without these values
      * counts as neither audited nor hidden.
      */
     private int is_audit;//是否是审核贰课0否,1是
     private int is_closed;//是否是不公开贰课0否1是
    private String lid;
    private String id;//贰课id
    private String img_url;//分享图片


    private List<TitleEntity> enroll_info;//报名信息列表
    /**
     * A String flag, unlike the int flags: when unset it is null, not "0", so
     * "1".equals(getIs_exam()) treats a missing value as not needed, while calling equals on the
     * returned value itself would throw.
     */
    private String is_exam;//是否需要笔试 为1是需要，为0时不需要

    /**
     * Both coordinates are primitives that read 0.0 until set, and 0.0, 0.0 is a valid point, so
     * an unset sign-in location can't be told apart from a real one by value alone.
     */
    private double lng; //签到点经度
    private double lat; //签到点纬度
    /**
     * The radius is text and separate from sign_in_radius; any distance check must parse it first,
     * and parsing fails on null or non-numeric text.
     */
    private String radius;//签到区域半径

    public int getTimeNg() {
        return timeNg;
    }

    public void setTimeNg(int timeNg) {
        this.timeNg = timeNg;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class, so
     * where fields sit here has no effect on behavior.
     */
    private int timeNg;

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }

    /**
     * The default 0 matches none of the listed types 1 to 3, so code that branches on this value
     * needs a path for an unset type.
     */
    private int sign_type; //签到类型 1.地理位置签到 2.二维码签到 3.普通签到

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStudy_end() {
        return study_end;
    }

    public void setStudy_end(String study_end) {
        this.study_end = study_end;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getStudy_start() {
        return study_start;
    }

    public void setStudy_start(String study_start) {
        this.study_start = study_start;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEnable_enroll() {
        return enable_enroll;
    }

    public void setEnable_enroll(int enable_enroll) {
        this.enable_enroll = enable_enroll;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity's list; getEnrollMember and getJoined behave the same way.
     */
    public List<TitleEntity> getEnroll_info() {
        return enroll_info;
    }

    public void setEnroll_info(List<TitleEntity> enroll_info) {
        this.enroll_info = enroll_info;
    }

    public List<UserInfo> getEnrollMember() {
        return enrollMember;
    }

    public void setEnrollMember(List<UserInfo> enrollMember) {
        this.enrollMember = enrollMember;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnroll_start() {
        return enroll_start;
    }

    public void setEnroll_start(String enroll_start) {
        this.enroll_start = enroll_start;
    }

    public String getEnroll_end() {
        return enroll_end;
    }

    public void setEnroll_end(String enroll_end) {
        this.enroll_end = enroll_end;
    }

    private String enroll_start; //报名开始时间
    private String enroll_end; //报名结束时间

    public String getLimit_user() {
        return limit_user;
    }

    public void setLimit_user(String limit_user) {
        this.limit_user = limit_user;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTop_label() {
        return top_label;
    }

    public void setTop_label(String top_label) {
        this.top_label = top_label;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getEnroll_cnt() {
        return enroll_cnt;
    }

    public void setEnroll_cnt(String enroll_cnt) {
        this.enroll_cnt = enroll_cnt;
    }

    public List<LevelData> getJoined() {
        return joined;
    }

    public void setJoined(List<LevelData> joined) {
        this.joined = joined;
    }

    public String getIs_exam() {
        return is_exam;
    }

    public void setIs_exam(String is_exam) {
        this.is_exam = is_exam;
    }

    public int getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(int is_closed) {
        this.is_closed = is_closed;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getSign_in_address() {
        return sign_in_address;
    }

    public void setSign_in_address(String sign_in_address) {
        this.sign_in_address = sign_in_address;
    }

    public String getEnroll_reason() {
        return enroll_reason;
    }

    public void setEnroll_reason(String enroll_reason) {
        this.enroll_reason = enroll_reason;
    }

    private String sign_in_address;

    public String getSign_in_radius() {
        return sign_in_radius;
    }

    public void setSign_in_radius(String sign_in_radius) {
        this.sign_in_radius = sign_in_radius;
    }

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public String getSign_in_normal() {
        return sign_in_normal;
    }

    public void setSign_in_normal(String sign_in_normal) {
        this.sign_in_normal = sign_in_normal;
    }

    private String enroll_reason;

    /**
     * The sign_in_ fields are kept apart from sign_start, sign_end and radius; nothing here copies
     * one set into the other, so the two sets can differ.
     */
    private String sign_in_radius;
    private String sign_in_start;
    private String sign_in_end;
    private String sign_in_normal;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    private String scale;

    public int getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(int is_enroll) {
        this.is_enroll = is_enroll;
    }

    /**
     * Reads 0 by default, which is not the 1 that marks enrollment, so an instance never told
     * about the current user's enrollment reads as not enrolled.
     */
    private int  is_enroll;//是否报名 1是

    public String getSign_start() {
        return sign_start;
    }

    public void setSign_start(String sign_start) {
        this.sign_start = sign_start;
    }

    public String getSign_end() {
        return sign_end;
    }

    public void setSign_end(String sign_end) {
        this.sign_end = sign_end;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public int getDesigned_sign_in() {
        return designed_sign_in;
    }

    public void setDesigned_sign_in(int designed_sign_in) {
        this.designed_sign_in = designed_sign_in;
    }

    private int designed_sign_in;
    private String sign_start;//签到开始时间
    private String sign_end;//签到结束时间

    /**
     * is_manager() and isIs_manager() both return this same field and setIs_manager writes it, so
     * either reader sees every change.
     */
    public boolean is_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    private boolean is_manager;//判断是否是但前用户是否是贰课管理员

    private String btn_sign_in; //签到按钮

    public String getManageScale() {
        return manageScale;
    }

    public void setManageScale(String manageScale) {
        this.manageScale = manageScale;
    }

    private String manageScale;

    public String getDepartment_id1() {
        return department_id1;
    }

    public void setDepartment_id1(String department_id1) {
        this.department_id1 = department_id1;
    }

    public String getDepartment_id2() {
        return department_id2;
    }

    public void setDepartment_id2(String department_id2) {
        this.department_id2 = department_id2;
    }

    public String getDepartment_name1() {
        return department_name1;
    }

    public void setDepartment_name1(String department_name1) {
        this.department_name1 = department_name1;
    }

    public String getDepartment_name2() {
        return department_name2;
    }

    public void setDepartment_name2(String department_name2) {
        this.department_name2 = department_name2;
    }

    /**
     * Two department id/name pairs; each id and each name is set on its own, so nothing here makes
     * department_name1 match department_id1 or department_name2 match department_id2.
     */
    private String department_id1;
    private String department_id2;
    private String department_name1;
    private String department_name2;

    public String getIs_major() {
        return is_major;
    }

    public void setIs_major(String is_major) {
        this.is_major = is_major;
    }

    private String is_major;//是否是一名一岗

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    /**
     * Held as a String, so the codes compare as text: "9".equals(getAudit_type()) picks the 视
     * case, and an unset field (null) matches none of 0, 1 or 9.
     */
    private String audit_type;//0图 1文 9视
    public String getDeclare_reason() {
        return declare_reason;
    }

    public void setDeclare_reason(String declare_reason) {
        this.declare_reason = declare_reason;
    }

    private String declare_reason;//当前选审核或者视频审核时 显示所填内容

    public String getOnline_file() {
        return online_file;
    }

    public void setOnline_file(String online_file) {
        this.online_file = online_file;
    }

    private String online_file;//审核地址链接

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    /**
     * Compared like audit_type as a string code; it is a separate field, so the two can disagree
     * if only one of them is set.
     */
    private String file_type; //file_type, 如果是视频是是9
    private String no_finish_reason;//no_finish_reason 贰课未完成的原因

    public String getNo_finish_reason() {
        return no_finish_reason;
    }

    public void setNo_finish_reason(String no_finish_reason) {
        this.no_finish_reason = no_finish_reason;
    }

    public String getAuditorScale() {
        return auditorScale;
    }

    public void setAuditorScale(String auditorScale) {
        this.auditorScale = auditorScale;
    }

    private String auditorScale;//审核人权限

    public boolean isIs_manager() {
        return is_manager;
    }

    /**
     * btn_sign_in is stored and returned unchanged; the entity attaches no behavior to it.
     */
    public String getBtn_sign_in() {
        return btn_sign_in;
    }

    public void setBtn_sign_in(String btn_sign_in) {
        this.btn_sign_in = btn_sign_in;
    }
}
