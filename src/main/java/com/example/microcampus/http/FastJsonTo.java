/*
 * Turns the raw reply text of a request into typed values. Every public method except
 * StringToEntityPojo first passes the text through parseReply, which returns the whole reply
 * object only when ret is "200". The data helper then narrows that object to its data object, and
 * toObject or toList converts one key. Each helper returns null on null input or on a parse or
 * conversion error. So a failure at any step ends in null (false for StringToTrue) instead of an
 * exception.
 */
package com.example.microcampus.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 解析接口返回。返回格式为 {"ret": "200", "msg": "...", "data": ...}：
 * ret 为 "200" 时取 data（或 data 里的某个键）转成需要的类型；
 * 否则提示 msg 并返回 null，ret 为 "501"（登录失效）时还会退出登录。
 */
public class FastJsonTo {
    private static final String RET_SUCCESS = "200";
    private static final String RET_LOGIN_INVALID = "501";

    /**
     * 成功时返回整个返回对象，失败时返回 null；quiet 为 true 时失败不提示也不退出登录。
     */
    private static JSONObject parseReply(Context context, String json, boolean quiet) {
        JSONObject reply;
        try {
            // A parse failure is printed and, unless quiet is set, shown as a toast; nothing is
            // thrown to the caller.
            reply = JSON.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            if (!quiet) {
                ToastUtil.showShort(context, context.getString(R.string.error_parse_data_error));
            }
            return null;
        }
        // fastjson returns null for null text. In that case this method returns null without a
        // toast, even when quiet is false.
        if (reply == null) {
            return null;
        }
        // ret is read as text, so a numeric 200 in the JSON is turned into "200" by getString and
        // still matches.
        String ret = reply.getString("ret");
        if (RET_SUCCESS.equals(ret)) {
            return reply;
        }
        if (!quiet) {
            String msg = reply.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(context, msg);
            }
            // Logout needs an Activity. With any other Context the message is still shown, but the
            // stored login is kept.
            if (RET_LOGIN_INVALID.equals(ret) && context instanceof Activity) {
                doLogout((Activity) context);
            }
        }
        return null;
    }

    private static <T> T toObject(JSONObject parent, String key, Class<T> clazz) {
        try {
            return parent == null ? null : parent.getObject(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static <T> List<T> toList(JSONObject parent, String key, Class<T> clazz) {
        try {
            // Null comes back both when the key is absent and when the conversion fails, so a
            // caller cannot tell these cases apart.
            JSONArray array = parent == null ? null : parent.getJSONArray(key);
            return array == null ? null : array.toJavaList(clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Used by the overloads that take a key, which read that key inside data rather than data
     * itself.
     */
    private static JSONObject data(JSONObject reply) {
        try {
            return reply == null ? null : reply.getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * data 转成 clazz；clazz 为 String 时得到 data 的文本。
     */
    public static <T> T StringToObject(Context context, String json, Class<T> clazz) {
        // A reply whose ret is not "200" has already shown its msg here, so toObject receives null
        // and returns null without reading anything.
        return toObject(parseReply(context, json, false), "data", clazz);
    }

    /**
     * data 里 key 对应的值转成 clazz
     */
    public static <T> T StringToObject(Context context, String json, Class<T> clazz, String key) {
        // For {"ret":"200","data":{"user":{...}}} with key "user", data selects the inner object
        // and toObject converts only the user value.
        return toObject(data(parseReply(context, json, false)), key, clazz);
    }

    /**
     * 同 StringToObject，但失败时不提示
     */
    public static <T> T StringToObject1(Context context, String json, Class<T> clazz) {
        // quiet also skips the logout on ret "501", so the login state is kept even when the
        // server reports it as invalid.
        return toObject(parseReply(context, json, true), "data", clazz);
    }

    /**
     * data 为数组，转成列表
     */
    public static <T> List<T> StringToList(Context context, String json, Class<T> clazz) {
        return toList(parseReply(context, json, false), "data", clazz);
    }

    /**
     * data 里 key 对应的数组转成列表
     */
    public static <T> List<T> StringToList(Context context, String json, Class<T> clazz, String key) {
        return toList(data(parseReply(context, json, false)), key, clazz);
    }

    /**
     * 整个返回转成 EntityPojo，由调用者自己判断 ret；无法解析时返回 null。
     */
    public static EntityPojo StringToEntityPojo(Context context, String json) {
        try {
            // Unlike parseReply, this never shows a toast. It still logs out on "501" when given
            // an Activity, and it returns the pojo so the caller can read ret and msg.
            EntityPojo pojo = JSON.parseObject(json, EntityPojo.class);
            if (pojo != null && RET_LOGIN_INVALID.equals(pojo.ret) && context instanceof Activity) {
                doLogout((Activity) context);
            }
            return pojo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ret 为 "200" 且 data 为 true 时返回 true
     */
    public static boolean StringToTrue(Context context, String json) {
        JSONObject reply = parseReply(context, json, false);
        try {
            // A data value of true, "true" or 1 counts as true. A missing data value gives false,
            // and a value that cannot be cast throws into the catch, which also gives false.
            return reply != null && Boolean.TRUE.equals(TypeUtils.castToBoolean(reply.get("data")));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 登录失效：清除登录状态，关闭所有页面并回到登录页
     */
    public static void doLogout(Activity activity) {
        // The static flags are cleared before they are saved, so what GetData stores is the empty
        // token and false.
        Constants.TOKEN = "";
        Constants.IS_LOGIN = false;
        GetData.save(activity, Constants.TOKEN_KEY, Constants.TOKEN);
        GetData.save(activity, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
        // All open activities are finished first. NEW_TASK together with CLEAR_TASK then starts
        // the login page in a cleared task, so pressing back cannot return to an earlier page.
        BaseAppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
