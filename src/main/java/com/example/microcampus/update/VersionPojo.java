/*
 * Holds the version-check reply: latest version, force flag, package URL, update notes and the
 * list of enabled payment methods. Each value has a getter and setter named after its field, and
 * all of them stay null until set.
 */
package com.example.microcampus.update;

import java.util.List;

/**
 * 版本接口返回的数据
 */
public class VersionPojo {
    private String version;     //最新版本号
    private String is_force;    //"1" 强制更新
    private String url;         //安装包地址
    private String memo;        //更新说明
    private List<String> pay_info;  //开放的支付方式

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored list itself, or null until setPay_info has been called.
     */
    public List<String> getPay_info() {
        return pay_info;
    }

    public void setPay_info(List<String> pay_info) {
        this.pay_info = pay_info;
    }
}
