/*
 * Builds FunctionParams for the User functions that edit profile fields, upload an avatar or
 * background image, and load level data. Each method fills a fresh HttpParams with identity and
 * token from Constants plus its own arguments and returns it unsent.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class PersonalSetApiPresent {
    public static FunctionParams updateUserInfo(String key, String value) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.updateUserInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // key and value are generic, so this one method serves any profile field, with the field
        // chosen by key.
        httpParams.put("key", key);
        httpParams.put("value", value);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams getLevelData() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getLevelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams setAvatar(String key, String value) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.setImg");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // key.equals throws NullPointerException for a null key. A key other than avatar or bgImg
        // attaches no file but is still sent below. For example, key bgImg with a path gives a
        // bgImg file part built from that path plus key=bgImg.
        if (key.equals(Params.AVATAR)){
            httpParams.put("avatar", new File(value));
        } else if (key.equals(Params.BGIMG)){
            httpParams.put("bgImg", new File(value));
        }
        httpParams.put("key",key);
        params.setParams(httpParams);
        return params;
    }

    /**
     * A null hierarchy yields the same params as the no-argument getLevelData.
     */
    public static FunctionParams getLevelData(Hierarchy hierarchy) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getLevelData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        if (hierarchy != null) {
            if (!TextUtils.isEmpty(hierarchy.getSel_level())) {
                httpParams.put("sel_level", hierarchy.getSel_level());
            }
            // TextUtils.isEmpty is true for null or empty text. A non-empty id is the only gate
            // for t_kbn and s_kbn, which are then put with no checks of their own.
            if (!TextUtils.isEmpty(hierarchy.getId())) {
                httpParams.put("id", hierarchy.getId());
                httpParams.put("t_kbn", hierarchy.getT_kbn());
                httpParams.put("s_kbn", hierarchy.getS_kbn());
            }

        }
        params.setParams(httpParams);
        return params;
    }



}
