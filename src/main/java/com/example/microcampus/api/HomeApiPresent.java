/*
 * Builds FunctionParams for home-screen requests: slide ads, a paged home list, saving chosen
 * labels, and a version check. Each method fills a new HttpParams with identity and token from
 * Constants plus any extra fields. Unlike the education builders, these function names carry no
 * host prefix.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * 首页
 */

public class HomeApiPresent {
    /**
     * 获取 slide
     * @return
     */
    public static FunctionParams getHomeAdList() {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Home.getSlideAd");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams getHomeList(int page) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Home.getHomeList");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is always sent, including 0, and is not range-checked.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 保存标签
     * @param getAllLevleid
     * @return
     */
    public static FunctionParams saveLabel(String getAllLevleid) {
        FunctionParams params=new FunctionParams();
        params.setFuncationName("home.saveLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The label ids arrive already joined into one string and go out as the single field
        // label_ids.
        httpParams.put("label_ids",getAllLevleid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取版本号
     * @return
     */
    public static FunctionParams updateParams() {
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Home.GetVersion");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // is_android is the fixed string "1", so every version request carries is_android=1
        // whatever the arguments.
        httpParams.put("is_android","1");
        params.setParams(httpParams);
        return params;
    }
}
