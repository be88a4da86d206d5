/*
 * Builds FunctionParams for the psychology centre functions. Each method prefixes its function
 * name with Constants.PSYCHOLOGY_HOST, fills a fresh HttpParams with identity, token and its own
 * arguments, and returns it unsent. Calendar, notices, appointment detail and list, confirm,
 * cancel and delete, chat fetch and send, and the unread count are all separate requests. They
 * share no state, so the caller decides their order.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class PsychologyAPIPresent {
      //心理中心日历
    public static FunctionParams Index(String minDate,String maxDate) {
        FunctionParams params = new FunctionParams();
        // The host prefix is joined by plain concatenation, so PSYCHOLOGY_HOST must supply any
        // separator the remote name needs. The Music and User builders use no such prefix.
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Index.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // minDate and maxDate are sent as the caller's strings; neither their format nor their
        // order is checked here.
        httpParams.put("minDate",minDate);
        httpParams.put("maxDate",maxDate);
        params.setParams(httpParams);
        return params;
    }
//获取通知列表
    public static FunctionParams getNoticeList(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Notice.Lists");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }
//获取预约详情
    public static FunctionParams getAppointIndex(String did,String aid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Appoint.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // appointConfirm and appointCancel send this same did and aid pair, so one set of ids
        // serves detail, confirm and cancel.
        httpParams.put("did", did);
        httpParams.put("aid",aid);
        params.setParams(httpParams);
        return params;
    }
    //获取预约列表
    public static FunctionParams getUserIndex(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"User.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
    //确认预约
    public static FunctionParams appointConfirm(String did,String aid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Appoint.Confirm");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("did",did);
        httpParams.put("aid",aid);
        params.setParams(httpParams);
        return params;
    }
    //取消预约
    public static FunctionParams appointCancel(String did,String aid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Appoint.Cancel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("did",did);
        httpParams.put("aid",aid);
        params.setParams(httpParams);
        return params;
    }
    //删除预约记录
    public static FunctionParams appointDelete(String attendId) {
        FunctionParams params = new FunctionParams();
        // This request uses a single attendId instead of the did and aid pair, and its remote name
        // sits under User rather than Appoint.
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"User.DeleteDetail");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("attendId",attendId);
        params.setParams(httpParams);
        return params;
    }
    //获取聊天内容
    public static FunctionParams chartInfo(String did) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Chat.Info");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Chat.Info and Chat.Push are keyed by did alone; no aid is sent.
        httpParams.put("did",did);
        params.setParams(httpParams);
        return params;
    }
    //发送聊天
    public static FunctionParams chartPush(String did,String value) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"Chat.Push");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("did",did);
        httpParams.put("value",value);
        params.setParams(httpParams);
        return params;
    }
    //获取聊天未读信息
    public static FunctionParams getChatCount(String dids) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.PSYCHOLOGY_HOST+"User.GetChatCount");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // dids is a single string; this method neither joins nor splits multiple ids.
        httpParams.put("dids",dids);
        params.setParams(httpParams);
        return params;
    }
}
