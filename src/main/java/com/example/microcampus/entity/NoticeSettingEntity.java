/*
 * Holds two notification switches as strings, each read and written only through its getter and
 * setter, with toString printing both values for logging.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class NoticeSettingEntity implements Serializable {
    private String msg_sign; // 签到消息提醒 0关闭 1开启
    private String msg_money; // 零钱短信 0关闭 1开启

    public String getMsg_sign() {
        return msg_sign;
    }

    public void setMsg_sign(String msg_sign) {
        this.msg_sign = msg_sign;
    }

    public String getMsg_money() {
        return msg_money;
    }

    public void setMsg_money(String msg_money) {
        this.msg_money = msg_money;
    }

    /**
     * toString quotes each value, so a field that was never set prints as msg_sign='null' rather
     * than being left out.
     */
    @Override
    public String toString() {
        return "NoticeSettingEntity{" +
                "msg_sign='" + msg_sign + '\'' +
                ", msg_money='" + msg_money + '\'' +
                '}';
    }
}
