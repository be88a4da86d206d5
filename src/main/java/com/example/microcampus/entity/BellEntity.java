/*
 * Holds one notification message as a Serializable bean. It keeps message type, classification,
 * seen flag, date, link, content and item id as strings, even where the sample shows a number.
 * Alongside these it has two boolean flags and an int OpenCode that the sample does not list. Each
 * field has a plain getter and setter with no checks. toString prints most fields but leaves out
 * msg_type and item_id.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class BellEntity implements Serializable {
    /**
     * "msg_type":21
     * "id":"42"
     * "msg_classify":"1"
     * "is_see":"0"
     * "add_date":"2016-10-14 15:16:12"
     * "link":"xxx"
     * "content":"xxxx"
     */
    private String msg_type;
    /**
     * Numeric-looking values such as id "42" are stored as text.
     */
    private String id;
    private String msg_classify;
    /**
     * The sample value "0" is kept as a string, so any check on it must compare text.
     */
    private String is_see;
    /**
     * Date text in the sample's yyyy-MM-dd HH:mm:ss form; this class never parses it.
     */
    private String add_date;
    private String link;
    private String content;
    /**
     * isNeedDetail, isCheck and OpenCode start as false, false and 0 until their setters run.
     */
    private boolean isNeedDetail ;
    private boolean isCheck;
    private int OpenCode;
    private String item_id;//新闻id

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg_classify() {
        return msg_classify;
    }

    public void setMsg_classify(String msg_classify) {
        this.msg_classify = msg_classify;
    }

    public String getIs_see() {
        return is_see;
    }

    public void setIs_see(String is_see) {
        this.is_see = is_see;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isNeedDetail() {
        return isNeedDetail;
    }

    public void setNeedDetail(boolean needDetail) {
        isNeedDetail = needDetail;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getOpenCode() {
        return OpenCode;
    }

    public void setOpenCode(int openCode) {
        OpenCode = openCode;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    @Override
    public String toString() {
        return "BellEntity{" +
                "id='" + id + '\'' +
                ", msg_classify='" + msg_classify + '\'' +
                ", is_see='" + is_see + '\'' +
                ", add_date='" + add_date + '\'' +
                ", link='" + link + '\'' +
                ", content='" + content + '\'' +
                ", isNeedDetail=" + isNeedDetail +
                ", isCheck=" + isCheck +
                ", OpenCode=" + OpenCode +
                '}';
    }
}
