/*
 * Builds FunctionParams for the SelLevel endpoints used to pick roles, home labels, hierarchy
 * levels and users. getLevelData reads optional fields off a Hierarchy and omits the empty ones.
 * The two user-data builders instead replace empty inputs with fixed defaults, so every one of
 * their fields is always present. Each call starts a new HttpParams with identity and token from
 * Constants.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.lzy.okgo.model.HttpParams;

/**
 * 层级选择
 */

public class LevelApiPresent {

    // 获取 角色、主页标签
    public static FunctionParams GetInitData() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetInitData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取每一级数据
    public static FunctionParams getLevelData(Hierarchy hierarchy) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.getLevelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // A null hierarchy sends only identity and token.
        if (hierarchy != null) {
            // TextUtils.isEmpty is true for null or a zero-length string, so sel_level is left out
            // in both cases.
            if (!TextUtils.isEmpty(hierarchy.getSel_level())) {
                httpParams.put("sel_level", hierarchy.getSel_level());
            }
            // A non-empty id pulls in t_kbn and s_kbn together. Those two are sent as the getters
            // return them, without their own empty check.
            if (!TextUtils.isEmpty(hierarchy.getId())) {
                httpParams.put("id", hierarchy.getId());
                httpParams.put("t_kbn", hierarchy.getT_kbn());
                httpParams.put("s_kbn", hierarchy.getS_kbn());
            }
        }
        params.setParams(httpParams);
        return params;
    }

    //获取标签数据
    public static FunctionParams getLabelData() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.getLabelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //	获取用户数据
    public static FunctionParams GetUserData(String openTyoe, String range, String keyword, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is sent as given, with no zero check, unlike Graduate.Index.
        httpParams.put("page", page);

        // Empty inputs are replaced rather than omitted: label becomes "", range becomes "{}" and
        // keyword becomes "". As a result all three keys are always sent.
        if (!TextUtils.isEmpty(openTyoe)) {
            httpParams.put("label", openTyoe);
        } else {
            httpParams.put("label", "");
        }
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        } else {
            httpParams.put("range", "{}");
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Only keyword is trimmed. "  math " goes out as "math", while "   " passes isEmpty
            // and trims to "", the same result as the empty case.
            httpParams.put("keyword", keyword.trim());
        } else {
            httpParams.put("keyword", "");
        }
        params.setParams(httpParams);
        return params;
    }

    //	弹窗里面保存数据
    public static FunctionParams GetOkUserData(String openTyoe, String range, String str, int selectType, String selData) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetOkUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // selData is sent as given, with none of the empty checks or defaults the three fields
        // below receive.
        httpParams.put("selData", selData);

        // selectType 2 maps to is_all=1. Any other value, whether 0, 1 or 3, maps to is_all=0.
        if (selectType == 2) {
            httpParams.put("is_all", 1);
        } else {
            httpParams.put("is_all", 0);
        }

        if (!TextUtils.isEmpty(openTyoe)) {
            httpParams.put("label", openTyoe);
        } else {
            httpParams.put("label", "");
        }

        // An empty range falls back to "{}", the same default GetUserData uses.
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        } else {
            httpParams.put("range", "{}");
        }

        // The keyword argument is named str here but follows the same trim-and-default rule as
        // GetUserData.
        if (!TextUtils.isEmpty(str)) {
            httpParams.put("keyword", str.trim());
        } else {
            httpParams.put("keyword", "");
        }
        params.setParams(httpParams);
        return params;
    }
}
