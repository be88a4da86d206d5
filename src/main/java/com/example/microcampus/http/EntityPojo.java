/*
 * Mirrors the three top-level keys of a reply and adds no checks of its own.
 */
package com.example.microcampus.http;

/**
 * 接口统一返回格式：ret 为 "200" 表示成功，msg 为提示信息，data 为数据（原样的 JSON 文本）。
 */
public class EntityPojo {
    /**
     * These fields are public as well as having accessors, so FastJsonTo reads pojo.ret and
     * pojo.msg directly.
     */
    public String ret;
    public String msg;
    public String data;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
