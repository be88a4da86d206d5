/*
 * Copies a logged-in user's data into the static fields of Constants and persists each one through
 * GetData.save under its matching key, keeping the in-memory and stored values in step. The full
 * overload runs with a login response and the password. It records fingerprint credentials and the
 * token, which is also set as an OkGo request header and as a "token" cookie for the host. It then
 * stores identity, ids, profile fields and a working location chosen from login type and level.
 * The short overload refreshes only profile fields.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.OkGoInit;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SaveUserInfo {

    /**
     * Does nothing when userEntity or its user_info is null. Every other field is assigned to
     * Constants and passed to GetData.save as received, without checks except where noted below.
     */
    public static void save(Context context, UserEntity userEntity, String password) {
        if (userEntity != null && userEntity.getUser_info() != null) {
            // The encoded form is what gets stored, both for fingerprint login and as PWD; this
            // method never saves the raw password.
            String newPassword = Base64Demo.encode(password);
            //指纹
            if (Constants.FINGERPRINT_ENABLED) {
                Constants.FINGERPRINT_ENABLED_USERNAME = userEntity.getUser_info().getCode();
                GetData.save(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
                Constants.FINGERPRINT_ENABLED_PASSWORD = newPassword;
                GetData.save(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);
            } else {
                Constants.FINGERPRINT_ENABLED_USERNAME = "";
                GetData.save(context, Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
                Constants.FINGERPRINT_ENABLED_PASSWORD = "";
                GetData.save(context, Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);
            }

            //TOKEN
            if (!TextUtils.isEmpty(userEntity.getUser_info().getToken())) {
                Constants.TOKEN = userEntity.getUser_info().getToken();
                GetData.save(context, Constants.TOKEN_KEY, Constants.TOKEN);
                OkGoInit.addHeaderValue("XTOKEN", //请根据自己的请求头自行修改
                        userEntity.getUser_info().getToken());
            }

            //COOKIE
            HttpUrl httpUrl = HttpUrl.parse(HostUtil.getHost());
            // No expiry is set, so OkHttp treats this as a session cookie scoped to the host's
            // domain.
            Cookie tokenCookie = new Cookie.Builder().name("token").value(Constants.TOKEN).domain(httpUrl.host()).build();
            CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
            List<Cookie> cookies = new ArrayList<>();
            cookies.add(tokenCookie);
            // Adds the token cookie to OkGo's store for this URL, so later OkGo requests to the
            // host carry it.
            cookieStore.saveCookies(httpUrl, cookies);

            //身份
            Constants.IDENTITY = userEntity.getLogin_type();
            GetData.save(context, Constants.IDENTITY_KEY, Constants.IDENTITY);

            //用户id
            Constants.USER_CODE = userEntity.getUser_info().getCode();
            GetData.save(context, Constants.USER_CODE_KEY, Constants.USER_CODE);

            //apayId
            if (!TextUtils.isEmpty(userEntity.getUser_info().getApay_id())) {
                Constants.APAY_ID = userEntity.getUser_info().getApay_id();
            } else {
                Constants.APAY_ID = userEntity.getUser_info().getCode();
            }
            GetData.save(context, Constants.APAY_ID_KEY, Constants.APAY_ID);

            //学校ID
            Constants.SCHOOL_ID = userEntity.getUser_info().getSchool_id();
            GetData.save(context, Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);

            //硬件码
            Constants.SN = userEntity.getUser_info().getSn();
            GetData.save(context, Constants.SN_KEY, Constants.SN);

            //班级ID
            Constants.CLASS_ID = userEntity.getUser_info().getClass_id();
            GetData.save(context, Constants.CLASS_ID_KEY, Constants.CLASS_ID);

            //密码
            Constants.PWD = newPassword;
            GetData.save(context, Constants.PWD_KEY, Constants.PWD);

            //头像
            Constants.HEAD = userEntity.getUser_info().getAvatar();
            GetData.save(context, Constants.HEAD_KEY, Constants.HEAD);

            //性别
            Constants.SEX = userEntity.getUser_info().getSex();
            GetData.save(context, Constants.SEX_KEY, Constants.SEX);

            //用户名
            Constants.NAME = userEntity.getUser_info().getName();
            GetData.save(context, Constants.NAME_KEY, Constants.NAME);

            //user_id
            Constants.USER_ID = userEntity.getUser_info().getId();
            GetData.save(context, Constants.USER_ID_KEY, Constants.USER_ID);

            //是否登录
            Constants.IS_LOGIN = true;
            GetData.save(context, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);

            //昵称
            Constants.NICKNAME = userEntity.getUser_info().getNickname();
            GetData.save(context, Constants.NICKNAME_KEY, Constants.NICKNAME);

            //标签
            Constants.LABEL = JSON.toJSONString(userEntity.getUser_info().getLabel());
            GetData.save(context, Constants.LABEL_KEY, Constants.LABEL);

            //签名
            Constants.SIGNATURE = userEntity.getUser_info().getSignature();
            GetData.save(context, Constants.SIGNATURE_KEY, Constants.SIGNATURE);

            //背景
            Constants.BGIMG = userEntity.getUser_info().getBgImg();
            GetData.save(context, Constants.BGIMG_KEY, Constants.BGIMG);

            //手机号码
            Constants.PHONE = userEntity.getUser_info().getMobile();
            GetData.save(context, Constants.PHONE_KEY, Constants.PHONE);

            //部门id
            Constants.DepartmentID = userEntity.getUser_info().getDepartments_id();
            GetData.save(context, Constants.DepartmentID_Key, Constants.DepartmentID);

            //部门name
            Constants.DepartmentName = userEntity.getUser_info().getDepartments_name();
            GetData.save(context, Constants.DepartmentName_Key, Constants.DepartmentName);

            // The fields ending in 2 feed the Constants fields ending in 1: the second department
            // id and name.
            Constants.DepartmentID1 = userEntity.getUser_info().getDepartments_id2();
            GetData.save(context, Constants.DepartmentID1_Key, Constants.DepartmentID1);
            Constants.DepartmentName1 = userEntity.getUser_info().getDepartments_name2();
            GetData.save(context, Constants.DepartmentName1_Key, Constants.DepartmentName1);

            //班级名称
            Constants.CLASS_NAME = userEntity.getUser_info().getClass_name();
            GetData.save(context, Constants.CLASS_NAME_KEY, Constants.CLASS_NAME);

            //团队下所有分组code集合
            if (userEntity.getUser_info().getGroup_codes() != null) {
                GetData.save(context, Constants.TEAM_GROUP_KEY, userEntity.getUser_info().getGroup_codes());
            }
            //工作位置
            if (userEntity.getLogin_type() == 0) {
                Constants.LEVEL_LOCATION = userEntity.getUser_info().getClass_name();
                GetData.save(context, Constants.LEVEL_LOCATION_KEY, Constants.LEVEL_LOCATION);
            } else {
                //设置身份
                if (!TextUtils.isEmpty(userEntity.getUser_info().getLevel())) {
                    Constants.LEVEL = userEntity.getUser_info().getLevel();
                    GetData.save(context, Constants.LEVEL_KEY, Constants.LEVEL);

                    // Example: level "3" sets the location to the first department name. A level
                    // outside "1"–"4" leaves LEVEL_LOCATION at its earlier in-memory value, which
                    // is then saved again.
                    switch (userEntity.getUser_info().getLevel()) {
                        case "1":
                            Constants.LEVEL_LOCATION = userEntity.getUser_info().getCommittee_name();
                            break;
                        case "2":
                            Constants.LEVEL_LOCATION = userEntity.getUser_info().getSchool_name();
                            break;
                        case "3":
                            Constants.LEVEL_LOCATION = userEntity.getUser_info().getDepartments_name();
                            break;
                        case "4":
                            Constants.LEVEL_LOCATION = userEntity.getUser_info().getDepartments_name2();
                            break;
                    }
                    GetData.save(context, Constants.LEVEL_LOCATION_KEY, Constants.LEVEL_LOCATION);
                }
            }
        }
    }

    /**
     * Refreshes only profile fields (avatar, sex, name, nickname, label, signature, background);
     * token, ids and the login flag are left alone. Does nothing on null.
     */
    public static void save(Context context, UserInfo userInfo) {
        if (userInfo != null) {
            //头像
            Constants.HEAD = userInfo.getAvatar();
            GetData.save(context, Constants.HEAD_KEY, Constants.HEAD);

            //性别
            Constants.SEX = userInfo.getSex();
            GetData.save(context, Constants.SEX_KEY, Constants.SEX);

            //用户名
            Constants.NAME = userInfo.getName();
            GetData.save(context, Constants.NAME_KEY, Constants.NAME);

            //昵称
            Constants.NICKNAME = userInfo.getNickname();
            GetData.save(context, Constants.NICKNAME_KEY, Constants.NICKNAME);

            //标签
            Constants.LABEL = JSON.toJSONString(userInfo.getLabel());
            GetData.save(context, Constants.LABEL_KEY, Constants.LABEL);

            //签名
            Constants.SIGNATURE = userInfo.getSignature();
            GetData.save(context, Constants.SIGNATURE_KEY, Constants.SIGNATURE);

            //背景
            Constants.BGIMG = userInfo.getBgImg();
            GetData.save(context, Constants.BGIMG_KEY, Constants.BGIMG);
        }
    }
}
