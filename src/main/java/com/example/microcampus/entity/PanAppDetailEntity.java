/*
 * Serializable bean that combines a post's own fields (title, amount, unit, end_date, is_full and
 * others) with one user's application fields (is_attend, result, app_comment, apply_date,
 * apply_img, apply_is_delete). It holds no logic. No serialVersionUID is declared, so changing the
 * field list breaks reading instances that were serialized before the change.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A gold panning post with the user's application to it.
 */
public class PanAppDetailEntity implements Serializable {
    private String img;
    private String title;
    private String style_type;
    private String end_date;
    private String add_date;
    private String amount;
    /**
     * audit_type and apply_is_delete are primitive ints that read 0 when unset, while is_attend
     * and is_full are strings, so each comparison must match its field's type.
     */
    private int audit_type;
    private String id;
    private String num;
    private String content;
    /**
     * PartTimeJobEntity keeps is_attend as an int, so copying this value between the two classes
     * needs a conversion.
     */
    private String is_attend;
    private String result;
    private int apply_is_delete;
    private String app_comment;
    private String apply_date;
    /**
     * Serializing this object succeeds only if the List stored here is itself serializable, and
     * the setter accepts any List without checking; the field is null until set.
     */
    private List<String> apply_img;
    private String unit;
    private String is_full;
    /**
     * user_id and user_type are strings both here and in PartTimeJobEntity, so they can be copied
     * across directly.
     */
    private String user_id;
    private String user_type;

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

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(String is_attend) {
        this.is_attend = is_attend;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getApply_is_delete() {
        return apply_is_delete;
    }

    public void setApply_is_delete(int apply_is_delete) {
        this.apply_is_delete = apply_is_delete;
    }

    public String getApp_comment() {
        return app_comment;
    }

    public void setApp_comment(String app_comment) {
        this.app_comment = app_comment;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public List<String> getApply_img() {
        return apply_img;
    }

    public void setApply_img(List<String> apply_img) {
        this.apply_img = apply_img;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
