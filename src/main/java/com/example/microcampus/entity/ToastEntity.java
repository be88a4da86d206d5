/*
 * Gathers many unrelated reply fields into one flat object, each with a plain getter and setter
 * and no checks. A single type can therefore receive any reply, and fields absent from a given
 * reply keep their defaults: null for strings, 0 for ints and false for the boolean.
 */
package com.example.microcampus.entity;

/**
 * Generic reply of the server; each request reads the few fields it needs.
 */
public class ToastEntity {
    private String result;
    /**
     * Its accessors are getIsInfo and setIsInfo rather than isIsInfo, so bean-style tools see a
     * property named isInfo; a value that is never set reads false.
     */
    private boolean isInfo;
    private String url;
    private String data;
    /**
     * sign, cpass, leave_num and topic_num are ints, so each reads 0 when never set, exactly as
     * when 0 was set.
     */
    private int sign;
    private int cpass;
    private int leave_num;
    private int topic_num;
    private String topic_id;
    private String msg;
    private String ret;
    private String pay_code;
    /**
     * score is a String, unlike the int counts, so a caller that needs a number parses it and must
     * handle null or non-numeric text.
     */
    private String score;
    private String plan_url;
    private int num;
    /**
     * Text, not a boolean, so it is checked by string comparison.
     */
    private String is_auditor;
    private String term;
    /**
     * Like num above, an int that reads 0 when unset.
     */
    private int flg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(boolean isInfo) {
        this.isInfo = isInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getCpass() {
        return cpass;
    }

    public void setCpass(int cpass) {
        this.cpass = cpass;
    }

    public int getLeave_num() {
        return leave_num;
    }

    public void setLeave_num(int leave_num) {
        this.leave_num = leave_num;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPlan_url() {
        return plan_url;
    }

    public void setPlan_url(String plan_url) {
        this.plan_url = plan_url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIs_auditor() {
        return is_auditor;
    }

    public void setIs_auditor(String is_auditor) {
        this.is_auditor = is_auditor;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }
}
