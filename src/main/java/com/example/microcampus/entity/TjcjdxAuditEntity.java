/*
 * Carries five string values with a getter and setter each and nothing parsed, so upd_date stays
 * text and any ordering of steps by date is left to the caller.
 */
package com.example.microcampus.entity;

/**
 * One audit step of a declaration.
 */
public class TjcjdxAuditEntity {
    private String user_avatar;
    private String user_name;
    private String audit_reason;
    /**
     * A String rather than an enum or int, so callers compare it as text, and any value handed in
     * is accepted unchecked.
     */
    private String audit_type;
    private String upd_date;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getUpd_date() {
        return upd_date;
    }

    public void setUpd_date(String upd_date) {
        this.upd_date = upd_date;
    }
}
