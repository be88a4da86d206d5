/*
 * Builds request descriptors for activity, vote and question calls without sending anything. Each
 * static method creates a fresh FunctionParams, sets a Module.Method function name, and attaches a
 * new HttpParams. That HttpParams holds the identity and token read from Constants at call time,
 * plus that call's own arguments. Callers take the returned object and pass it on to whatever
 * performs the request. Each object therefore carries the identity and token present when it was
 * built.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

//活动的接口
public class ActivityApiPresent {
    /**
     * 获取活动列表
     *
     * @return
     */
    public static FunctionParams GetActivityList() {
        // A new FunctionParams and HttpParams per call keeps each request's keys separate, so a
        // page key from one call never appears in another.
        FunctionParams entity = new FunctionParams();
        // The function name pairs a module with a method. The identity and token added next are
        // the keys every request in this class starts with.
        entity.setFuncationName("Activity.GetActivityList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取活动列表
     *
     * @return
     */
    public static FunctionParams GetActivityListByPage(int page) {
        // Same keys as GetActivityList plus page. The int is passed through unchanged, so the
        // caller decides which number the first page has.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Activity.GetActivityListByPage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取活动列表
     *
     * @return
     */
    public static FunctionParams GetSurperActivityByPage(int page) {
        // Differs from GetActivityListByPage only in the function name. The key set identity,
        // token, page is identical.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Activity.GetSurperActivityByPage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取投票的数据
     * @param activity_id
     * @return
     */
    public static FunctionParams GetVoteInfo(String activity_id) {
        // Vote calls use the ActivityVote module. activity_id goes in as given, with no check for
        // null or empty.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityVote.GetVoteInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取投票列表
     * @param activity_id
     * @return
     */
    public static FunctionParams GetVoteResultList(String activity_id) {
        // Same activity_id-only key set as GetVoteInfo; only the function name tells the two
        // requests apart.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityVote.GetVoteResultList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        entity.setParams(params);
        return entity;
    }
    /**
     * 获取问答数据
     * @param activity_id
     * @return
     */
    public static FunctionParams GetQuestionInfo(String activity_id) {
        // Question calls use the ActivityQuestion module. The keys are the same as for the vote
        // info request.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityQuestion.GetQuestionInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取回答问题列表
     * @param activity_id
     * @param answer_user_id
     * @return
     */
    public static FunctionParams SeeAnswerQuestionLists(String activity_id,String answer_user_id) {
        // Both ids are added without checks. answer_user_id selects whose answers are listed for
        // the given activity.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityQuestion.SeeAnswerQuestionLists");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        params.put("answer_user_id", answer_user_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取可以回答的问题的列表
     * @param activity_id
     * @return
     */
    public static FunctionParams GetQuestionLists(String activity_id) {
        // Same shape as GetQuestionInfo; only the method part of the function name differs.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityQuestion.GetQuestionLists");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 添加回答数据
     * @param activity_id
     * @param answer
     * @param time
     * @return
     */
    public static FunctionParams AddQuestionAnswer(String activity_id, String answer,int time) {
        // time is an int and is put as a number, while the ids and answer go in as strings. answer
        // is sent as given, even when empty.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityQuestion.AddQuestionAnswer");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        params.put("answer", answer);
        params.put("time", time);
        entity.setParams(params);
        return entity;
    }

    /**
     * 添加投票的数据
     * @param activity_id
     * @param sel_vote
     * @return
     */
    public static FunctionParams AddVoteInfo(String activity_id,String sel_vote) {
        // sel_vote is sent as one string, exactly as the caller built it, next to the activity id.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityVote.AddVoteInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        params.put("sel_vote", sel_vote);
        entity.setParams(params);
        return entity;
    }

    /**
     * The argument is named pager but is sent under the key page, like the other paged builders in
     * this class.
     */
    public static FunctionParams GetChartsData(String activity_id, int pager) {
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("ActivityQuestion.GetChartsData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("activity_id", activity_id);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }
}
