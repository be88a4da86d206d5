/*
 * Builds request descriptors for the music contest functions. Each static method creates a fresh
 * FunctionParams and names the remote function with a "Music." string. It then fills a new
 * HttpParams with identity and token from Constants, followed by that call's own arguments, and
 * returns the pair without sending anything. No state is kept between calls, so the methods can
 * run in any order and each result stands alone. Identity and token are whatever Constants holds
 * when the method runs.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class NewMusicApiPresent {
    //获取报名信息
    public static FunctionParams EnrollView() {
        // Each call makes a new FunctionParams and a new HttpParams, so changing one returned
        // object never affects another.
        FunctionParams params = new FunctionParams();
        // This string selects the remote function. Nothing here checks its spelling or case, so it
        // must match the remote name exactly.
        params.setFuncationName("Music.EnrollView");
        HttpParams httpParams = new HttpParams();
        // Every request in this file puts identity and then token first; only the keys after them
        // vary by method.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    //获取首页数据
    public static FunctionParams getHomeData(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.getHomeData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is passed through unchanged with no lower bound checked, so 0 or a negative value
        // goes into the request as is.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    //立即报名
    public static FunctionParams EnrollSubmit(String name,int sex,String school,String department,String email
            ,String idCard,String mobile) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.EnrollSubmit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // These seven keys and their order match UpdateSave exactly, and only the function name
        // differs. Adding a field to one method without the other makes the two requests diverge.
        httpParams.put("name", name);
        // sex goes in through the int overload of put; what each number means is decided by the
        // caller.
        httpParams.put("sex", sex);
        httpParams.put("school", school);
        httpParams.put("department", department);
        httpParams.put("email", email);
        httpParams.put("idCard", idCard);
        httpParams.put("mobile", mobile);
        params.setParams(httpParams);
        return params;
    }
    //修改信息保存
    public static FunctionParams UpdateSave(String name,int sex,String school,String department,String email
            ,String idCard,String mobile) {
        FunctionParams params = new FunctionParams();
        // This name is the only difference from EnrollSubmit; the fields below are put under the
        // same keys in the same order.
        params.setFuncationName("Music.UpdateSave");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("name", name);
        httpParams.put("sex", sex);
        httpParams.put("school", school);
        httpParams.put("department", department);
        httpParams.put("email", email);
        httpParams.put("idCard", idCard);
        httpParams.put("mobile", mobile);
        params.setParams(httpParams);
        return params;
    }
    //修改前信息
    public static FunctionParams UpdateView() {
        FunctionParams params = new FunctionParams();
        // Like EnrollView, getDesc and initCheck, this request carries nothing beyond identity and
        // token.
        params.setFuncationName("Music.UpdateView");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    //获取描述
    public static FunctionParams getDesc() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.getDesc");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


    //初始检查
    public static FunctionParams initCheck() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.initCheck");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    //检查
    public static FunctionParams check(String sn, String crc) {
        FunctionParams params = new FunctionParams();
        // The remote name is Music.Check with a capital C, even though the Java method is named
        // check.
        params.setFuncationName("Music.Check");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // sn and crc are forwarded as the caller's strings; nothing here computes or validates the
        // crc value.
        httpParams.put("sn", sn);
        httpParams.put("crc", crc);
        params.setParams(httpParams);
        return params;
    }
    //获取个人作品列表
    public static FunctionParams GetSelfWorkList(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.GetSelfWorkList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // This is paged the same way as getHomeData and GetUserChart: a single int page key after
        // identity and token.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }
    //删除个人作品
    public static FunctionParams DelWork(String workId) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.DelWork");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // workId is a String rather than an int, so whatever text the caller holds is sent
        // unchanged.
        httpParams.put("workId", workId);
        params.setParams(httpParams);
        return params;
    }
    //作品列表
    public static FunctionParams GetWorkList(String keyword,int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.GetWorkList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // keyword is put without an emptiness check, so an empty search and a real one produce the
        // same set of keys.
        httpParams.put("keyword", keyword);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }
    //给作品投票
    public static FunctionParams AddVote(String works) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.AddVote");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // works is a single String put as is; this method does no joining or splitting of values.
        httpParams.put("works", works);
        params.setParams(httpParams);
        return params;
    }
    //获取用户排行
    public static FunctionParams GetUserChart(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.GetUserChart");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    //上传作品
    public static FunctionParams AddWork(String title,String imgPath,String video){
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Music.AddWork");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("title", title);
        // Only img is attached as a File; video stays a plain string value. new File does not
        // check that the path exists, so a bad path is not caught here, while a null imgPath
        // throws NullPointerException before any params are set.
        httpParams.put("img", new File(imgPath));
        httpParams.put("video", video);
        params.setParams(httpParams);
        return params;
    }
}
