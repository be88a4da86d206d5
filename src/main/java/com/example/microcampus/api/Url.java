/*
 * Fixed endpoint strings: a gateway host, plus login URLs ending in "?" so callers can append
 * query parameters directly.
 */
package com.example.microcampus.api;

public class Url {
    /**
     * 本方配置
     */
    public final static String Check_Host="https://gate.campus-portal.example/";

    /**
     * 授权码校验登录
     */
    public static final String checkLogin = "https://login.campus-auth.example/oauth/base/oauthbyauthorizationcode?";

    /**
     * 网页端登录确认
     */
    public static final String LoginPC = "https://login.campus-auth.example/oauth/base/loginConfirm?";

}
