/*
 * Builds FunctionParams for the graduation leave-school endpoints, each named "Graduate." plus the
 * endpoint. Every method starts from identity and token in Constants. Index adds a page only when
 * it is non-zero, the filter and search builders always send one, and the others add ids or
 * nothing more. Nothing is shared between calls, so they can be made in any order.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * 离校手续
 */

public class LeaveSchoolApiPresent {

    /**
     * 离校手续 首页
     * @return
     */
    public static FunctionParams Index(int page) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.Index");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // A page of 0 means no page field at all. Index(0) sends only identity and token, while
        // Index(2) adds page=2.
        if(page!=0){
            httpParams.put("page",page);
        }
        params.setParams(httpParams);
        return params;
    }

    //	离校手续详情
    public static FunctionParams GetStuInfo() {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.GetStuInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //	流程详情
    public static FunctionParams GetStuProcess(String pid,int stuId) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.GetStuProcess");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Both a process id and a student id are required. Neither is checked for empty or zero
        // before being sent.
        httpParams.put("pid",pid);
        httpParams.put("stuId",stuId);
        params.setParams(httpParams);
        return params;
    }

    //	过滤搜索
    public static FunctionParams SubmitFilter(int page,int isFinish,String classId) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.SubmitFilter");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Unlike Index, page is always sent here, even when it is 0.
        httpParams.put("page",page);
//        isFinish  1=完成 2=未完成
        httpParams.put("is_finish",isFinish);
        // classId goes out under the key getClassId and is passed without any check.
        httpParams.put("getClassId",classId);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams SubmitSearch(int page,String str) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.SubmitSearch");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is always sent, and the search text is not trimmed, unlike the keyword in
        // SelLevel.GetUserData.
        httpParams.put("page",page);
        httpParams.put("nameOrSn",str);                    //姓名或者学号
        params.setParams(httpParams);
        return params;
    }

    //	检测是否存在毕业信息
    public static FunctionParams Check() {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.Check");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //	离校公告  和通知
    public static FunctionParams GetNotice(String noticeId) {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.GetNotice");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The notice id is sent under the short key nid.
        httpParams.put("nid",noticeId);
        params.setParams(httpParams);
        return params;
    }

//    生成PDF
    public static FunctionParams CreatePDF() {
        FunctionParams params= new FunctionParams();
        params.setFuncationName("Graduate.CreatePDF");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
}
