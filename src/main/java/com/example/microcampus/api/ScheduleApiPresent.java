/*
 * Builds request descriptors for the course-related server functions, one static method per
 * function. Each call creates a new FunctionParams, sets its function name to a "Course." name,
 * and fills a new HttpParams with the current Constants.IDENTITY and Constants.TOKEN plus that
 * method's own arguments. Nothing is sent here, and the methods share no state other than those
 * two constants, so they can be called in any order. Each returned object keeps the identity and
 * token values read when it was built.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class ScheduleApiPresent {


    //课程点赞
    public static FunctionParams RateCourse(String cid,int like){
        //公开课程点赞/取消点赞
        FunctionParams params = new FunctionParams();
        // The function name and the keys put below must match what the server expects; renaming
        // either one sends a different request.
        params.setFuncationName("Course.RateCourse");
        HttpParams httpParams = new HttpParams();
        // The identity and token are read from Constants on every call, so a token changed later
        // reaches only objects built after the change.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        // The like flag is passed through unchecked, and its meaning is left to the server.
        httpParams.put("like", like);
        params.setParams(httpParams);
        return params;
    }

    //多周课程
    public static FunctionParams GetListWithWeek(int weekNum){
        //公开课程列表
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetListWithWeek");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The week number is sent as given, with no range check here.
        httpParams.put("week", weekNum);
        params.setParams(httpParams);
        return params;
    }

    //搜索
    public static FunctionParams SearchAuditing(String content,String date,int selection){
        //日期和筛选条件为空时不提交
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.SearchAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The search text is always sent, even when it is null or empty.
        httpParams.put("content", content);
        // TextUtils.isEmpty is true for both null and "", so for example date "" with selection 0
        // leaves only identity, token and content in the request.
        if(!TextUtils.isEmpty(date)){
            httpParams.put("date", date);
        }
        // Zero is treated as "no filter", so a real selection value of 0 can never be sent.
        if(selection!=0){
            httpParams.put("selection", selection);
        }
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetInfoSimple(String cid){
        //公开课程基本信息
        FunctionParams params = new FunctionParams();
        // The parameters are identical to GetInfo's; only the remote function name separates the
        // basic-info request from the full-detail one.
        params.setFuncationName("Course.GetInfoSimple");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    //课程详情
    public static FunctionParams GetInfo(String cid){
        //公开课程详情
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    //旁听
    public static FunctionParams AddAuditing(String cid){
        //公开课程旁听
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.AddAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // AddAuditing and DelAuditing send the same cid parameter, and only the function name
        // decides whether the user joins or leaves.
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    //取消旁听
    public static FunctionParams DelAuditing(String cid){
        //公开课程取消旁听
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.DelAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    //参与学生
    public static FunctionParams GetStudents(String cid){
        //公开课程参与学生
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetStudents");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    //通知公告
    public static FunctionParams Notice(String cid,String notice){
        //公开课程通知公告
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.Notice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        // The notice text is sent under the key "content", not "notice".
        httpParams.put("content", notice);
        params.setParams(httpParams);
        return params;
    }

    //首页
    public static FunctionParams GetIndex(){
        //公开课程首页
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetIndex");
        HttpParams httpParams = new HttpParams();
        // Only identity and token are sent, since this request needs no course id.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


}
