/*
 * Builds request descriptors for the education module. Each static method creates a fresh
 * FunctionParams and sets its function name to Constants.EDUCATION_HOST followed by "Education."
 * and the endpoint name. It then attaches a new HttpParams carrying identity and token from
 * Constants, plus that method's own arguments. Nothing is sent here: callers take the returned
 * object and hand its name and params to whatever performs the request. No state is kept between
 * calls, so the methods can be called in any order and each result is independent of the others.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * Only static factory methods, with no instance state. Every call reads Constants at the moment it
 * runs, so each descriptor carries the values current when it was built.
 */
public class EducationApiPresent {
    /**
     * 教务首页
     * @return
     */
    public static FunctionParams Index() {
        FunctionParams param = new FunctionParams();
        // The function name is plain string concatenation with no separator added; a host prefix P
        // yields "PEducation.Index". The Home, Graduate and SelLevel builders in the other classes
        // use bare names without this prefix.
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.Index");
        HttpParams params = new HttpParams();
        // Every builder in this class puts identity and token first; for the index request these
        // two are the only fields sent.
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        param.setParams(params);
        return param;
    }

    /**
     * 在线课程
     * @return
     */
    public static FunctionParams OnlineCourse() {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.OnlineCourse");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        param.setParams(params);
        return param;
    }

    /**
     * 专业选修课
     * @return
     */
    public static FunctionParams MajorCourseList(int page) {
        // The four other course-list builders below differ from this one only in the endpoint
        // name, and all take the same page argument.
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.MajorCourseList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // page is passed through unchanged with no bounds check, so 0 or a negative number goes to
        // the server as is. Graduate.Index, by contrast, drops page when it is 0.
        params.put("page", page);
        param.setParams(params);
        return param;
    }

    /**
     * 全校公修课
     * @return
     */
    public static FunctionParams LimitCourseList(int page) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.LimitCourseList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        param.setParams(params);
        return param;
    }

    /**
     * 全能通识课
     * @return
     */
    public static FunctionParams FreeCourseList(int page) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.FreeCourseList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        param.setParams(params);
        return param;
    }

    /**
     * 本校公修课
     * @return
     */
    public static FunctionParams SchoolCourseList(int page) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SchoolCourseList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        param.setParams(params);
        return param;
    }

    /**
     * 基础课
     * @return
     */
    public static FunctionParams BaseCourseList(int page) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.BaseCourseList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        param.setParams(params);
        return param;
    }

    /**
     * 个人中心
     * @return
     */
    public static FunctionParams SelfCenter() {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SelfCenter");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        param.setParams(params);
        return param;
    }

    /**
     * 获取请假列表
     * @return
     */
    public static FunctionParams GetLeave() {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetLeave");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        param.setParams(params);
        return param;
    }

    /**
     * 提交请假申请
     * @param startTime
     * @param endTime
     * @param type
     * @return
     */
    public static FunctionParams SubmitLeave(String startTime, String endTime, String type) {
        // The parameter names differ from the wire keys. startTime goes out as beginTime and type
        // as leaveType, while endTime keeps its name. The strings are sent as given, with no
        // format check and no check that start comes before end.
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SubmitLeave");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("leaveType", type);
        param.setParams(params);
        return param;
    }

    /**
     * 选课内 线上课程章节
     * @param cid 课程id
     * @return
     */
    public static FunctionParams GetOnlineLectureWhenEnroll(String cid) {
        FunctionParams param = new FunctionParams();
        // The request has the same shape as GetOnlineLectureWhenNoEnroll below. Only the endpoint
        // name separates the enrolled case from the not-enrolled one, so callers must pick the
        // method that matches the user's state.
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetOnlineLectureWhenEnroll");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 未选课 线上课程章节
     * @param cid 课程id
     * @return
     */
    public static FunctionParams GetOnlineLectureWhenNoEnroll(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetOnlineLectureWhenNoEnroll");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 加入海量微课
     * @param cid 课程id
     * @return
     */
    public static FunctionParams AddCourse(String cid) {
        FunctionParams param = new FunctionParams();
        // Only cid is added beyond identity and token; the id string is sent without an empty
        // check.
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.AddCourse");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 章节详情
     * @param lid 章节id
     * @param type 课的类型 1=线上 2=线下
     * @return
     */
    public static FunctionParams GetLecture(String lid,int type) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetLecture");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("lid",lid);
        // type is sent as the int given. Per the doc comment, 1 means online and 2 offline; any
        // other value is passed on without being rejected here.
        params.put("type",type);
        param.setParams(params);
        return param;
    }

    /**
     * 线下教学详情
     * @param cid 课程id
     * @return
     */
    public static FunctionParams GetOfflineCourseDetail(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetOfflineCourseDetail");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 获取详情前是否有人单击过
     * @return
     */
    public static FunctionParams Check() {
        FunctionParams param = new FunctionParams();
        // Sends nothing beyond identity and token, so the server answers from those two values
        // alone.
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.Check");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        param.setParams(params);
        return param;
    }

    /**
     * 申请选课
     * @param cid
     * @return
     */
    public static FunctionParams ApplyOfflineCourse(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.ApplyOfflineCourse");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 提交图文章节
     * @return
     */
    public static FunctionParams SubmitArticleLecture(String lid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SubmitArticleLecture");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Only the chapter id is sent; unlike SubmitVideoLecture, no playback position goes with
        // it.
        params.put("lid",lid);
        param.setParams(params);
        return param;
    }

    /**
     * 提交视频章节
     * @param lid
     * @param nowTime 第几秒
     * @param videoTime 总秒数
     * @return
     */
    public static FunctionParams SubmitVideoLecture(String lid,long nowTime,long videoTime) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SubmitVideoLecture");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("lid",lid);
        // nowTime and videoTime are seconds, sent as longs. For example, a 600-second video
        // stopped at 120 s sends nowTime=120 and videoTime=600. Nothing here checks that nowTime
        // does not exceed videoTime.
        params.put("nowTime",nowTime);
        params.put("videoTime",videoTime);
        param.setParams(params);
        return param;
    }

    /**
     * 完成线下教学
     * @param cid 课程id
     * @return
     */
    public static FunctionParams SubmitOfflineCourse(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SubmitOfflineCourse");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Offline courses are completed by course id, whereas online chapters are submitted per
        // chapter through lid.
        params.put("cid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 获取该课程的问题
     * @param cid 课程id
     * @return
     */
    public static FunctionParams GetQuestionList(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetQuestionList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // The course id is sent under the key lid, not cid. SaveEvaluation and SeeEvaluation send
        // their cid under the same lid key, so all three evaluation requests share one key.
        params.put("lid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 提交评测
     * @param cid 课程id
     * @param answer 问题id-答案
     * @param maxTime 花费的总时间
     * @return
     */
    public static FunctionParams SaveEvaluation(String cid,String answer,int maxTime) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SaveEvaluation");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // cid goes out as lid and maxTime as time. answer is a single preformatted string that
        // pairs question ids with answers, per the doc comment, and this method passes it through
        // without parsing.
        params.put("lid",cid);
        params.put("answer",answer);
        params.put("time",maxTime);
        param.setParams(params);
        return param;
    }

    /**
     * 查看评测记录
     * @param cid 课程id
     * @return
     */
    public static FunctionParams SeeEvaluation(String cid) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.SeeEvaluation");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Takes only the course id under lid, matching the key used by GetQuestionList and
        // SaveEvaluation.
        params.put("lid",cid);
        param.setParams(params);
        return param;
    }

    /**
     * 教务详情 ： 公告 通知 活动
     * @param mid
     * @param type
     * @return
     */
    public static FunctionParams GetMessage(String mid,String type) {
        FunctionParams param = new FunctionParams();
        param.setFuncationName(Constants.EDUCATION_HOST + "Education.GetMessage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // mid and type are both strings and are sent unchanged. Which kind of message is meant
        // depends only on type's value, which is not validated here.
        params.put("mid",mid);
        params.put("type",type);
        param.setParams(params);
        return param;
    }


}
