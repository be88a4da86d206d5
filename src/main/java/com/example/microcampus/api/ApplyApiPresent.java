/*
 * Builds FunctionParams request descriptors for job, study, abroad, anonymous card, report, score,
 * rank, leave-application and user calls. Each method makes new FunctionParams and HttpParams
 * objects, names the remote function as Module.Method, and adds token and identity from Constants.
 * It then adds the call's own keys and returns the bundle unsent. Optional text values are added
 * only when TextUtils.isEmpty reports content, so the key is left out rather than sent blank.
 * getAddReport and getAddApplyData also attach picked images as File parameters, preferring the
 * compressed path when the LocalMedia reports compression.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Holds only static builders and no fields. The only shared data is what each call reads from
 * Constants.
 */
public class ApplyApiPresent {
    /**
     * 获取求职标签列表
     *
     * @return
     */
    public static FunctionParams getJobLabel() {
        // Appending an empty string to Constants.IDENTITY makes it go in through the String
        // overload of put. The score, leave and user builders further down pass it unconverted.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Job.GetJobLabel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取求职列表数据
     *
     * @param job_label_id
     * @return
     */
    public static FunctionParams getJobData(String job_label_id, String pager) {
        // job_label_id and pager are strings and go through untouched, with pager under the key
        // page. Neither is checked for null or empty.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Job.GetJobData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("job_label_id", job_label_id);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取学习社获取标签列表
     *
     * @return
     */
    public static FunctionParams getStudyLabel() {
        // Takes no arguments; the request carries only identity and token.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Study.GetStudyLabel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取学习社标签下的列表
     *
     * @param labelId
     * @return
     */
    public static FunctionParams getStudyData(String labelId, String pager) {
        // labelId is sent under study_label_id and pager under page.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Study.GetStudyData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("study_label_id", labelId);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取留学标签
     *
     * @return
     */
    public static FunctionParams getAbroadLabel() {
        // Same two-key request as the other label builders; only the function name differs.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Abroad.getAbroadLabel");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        entity.setParams(params);
        return entity;
    }

    public static FunctionParams getAbroadData(String labelId, String pager) {
        // labelId goes under abroad_label_id and pager under page, mirroring getStudyData's
        // layout.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("abroad.getAbroadData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("abroad_label_id", labelId);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 举报贴子的举报理由获取
     *
     * @return
     */
    public static FunctionParams getGetReportTypeData() {
        // Takes no arguments beyond the identity and token.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Card.getReportTypeData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取匿名贴子的列表
     *
     * @return
     */
    public static FunctionParams getCardData(String pager) {
        // Only a page key is added, so every call lists cards without any label filter.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Card.getCardData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * Parameter names differ from keys: reportId goes under type_id, rePartIds under
     * repart_classify, and the reported user's id and identity under reported_id and
     * reported_identity. All of these are sent even when empty.
     */
    public static FunctionParams getAddReport(String content, String reportId
            , String reportedId, String reportedIdentity, String classify_id, String rePartIds
            , List<LocalMedia> selectList) {
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Card.AddReport");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("reported_id", reportedId);
        params.put("reported_identity", reportedIdentity);
        params.put("type_id", reportId);
        params.put("repart_classify", rePartIds);
        params.put("classify_id", classify_id);
        // content is optional. An empty or null string leaves the content key out entirely.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        // Up to three images are attached as imageone, imagetwo and imageth, each nested check
        // requiring the one before it. A list of two sends imageone and imagetwo; a list of five
        // sends the first three and ignores the rest. An empty list sends no image keys. A null
        // list throws at this size() call.
        if (selectList.size() > 0) {
            // Uses the compressed file when the picker marked the item compressed; otherwise the
            // original path is used. The same choice repeats for the second and third items.
            if (selectList.get(0).isCompressed())
                params.put("imageone", new File(selectList.get(0).getCompressPath()));
            else
                params.put("imageone", new File(selectList.get(0).getPath()));
            if (selectList.size() > 1) {
                if (selectList.get(1).isCompressed())
                    params.put("imagetwo", new File(selectList.get(1).getCompressPath()));
                else
                    params.put("imagetwo", new File(selectList.get(1).getPath()));
                if (selectList.size() > 2) {
                    if (selectList.get(2).isCompressed())
                        params.put("imageth", new File(selectList.get(2).getCompressPath()));
                    else
                        params.put("imageth", new File(selectList.get(2).getPath()));
                }
            }
        }
        // Text keys and file keys share one HttpParams, so both travel in the same request
        // descriptor.
        entity.setParams(params);
        return entity;
    }

    /**
     * isHidden is a string flag sent as is_hidden. content is always added here, unlike the report
     * builder, which leaves empty content out.
     */
    public static FunctionParams getInsertCard(String content, String isHidden) {
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Card.insertCard");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY + "");
        params.put("content", content);
        params.put("is_hidden", isHidden);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取积分详情
     *
     * @param pager
     * @return
     */
    public static FunctionParams getScoreDetail(String pager) {
        // The score builders pass Constants.IDENTITY without the string conversion used by the job
        // and rank builders.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Score.scoreDetail");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取积分主页数据
     *
     * @return
     */
    public static FunctionParams getScoreHome() {
        // No arguments; only identity and token are sent.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Score.scoreHome");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取积分主页的描述
     *
     * @return
     */
    public static FunctionParams getScoreDesc() {
        // Same two keys as getScoreHome under a different function name.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Score.ScoreDesc");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取排行的分类
     *
     * @return
     */
    public static FunctionParams getRankLabel() {
        // Label request with identity and token only; its ids are what getRankList and
        // getOtherRankContent take as rank_id.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Rank.getRankLabel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取排行的列表
     *
     * @return
     */
    public static FunctionParams getRankList(String rank_id, String page) {
        // Both rank_id and page are required keys, added without empty checks.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Rank.getRankList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        params.put("rank_id", rank_id);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取排行分类下的院系排行
     *
     * @return
     */
    public static FunctionParams getDepartmentsRank(String rank_id, String page) {
        // The rank_id argument is sent under the key school_id, not rank_id, so the server reads
        // it as a school id.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Rank.getDepartmentsRank");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        params.put("school_id", rank_id);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取排行的分类下的内容
     *
     * @param rank_id
     * @return
     */
    public static FunctionParams getOtherRankContent(String rank_id) {
        // Unlike getRankList this takes no page, so it asks for the content of one rank category
        // in a single request.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Rank.getOtherRankContent");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY + "");
        params.put("token", Constants.TOKEN);
        params.put("rank_id", rank_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取我的申请列表数据
     *
     * @param page
     * @param type
     * @param start
     * @param end
     * @param people
     * @return
     */
    public static FunctionParams getApplyList(String page, String type, String start, String end, String people) {
        // page and type are always sent, while start, end and people are filters left out when
        // null or empty. Example: start and end given and people empty gives token, identity,
        // page, type, start and end, with no people key.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.GetApplyList");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("page", page);
        params.put("type", type);
        if (!TextUtils.isEmpty(start))
            params.put("start", start);
        if (!TextUtils.isEmpty(end))
            params.put("end", end);
        if (!TextUtils.isEmpty(people))
            params.put("people", people);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取申请的信息
     *
     * @param apply_id
     * @return
     */
    public static FunctionParams getApplyInfo(String apply_id) {
        // Only apply_id is added to the two shared keys.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.GetApplyInfo");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", apply_id);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取请假的分类
     *
     * @return
     */
    public static FunctionParams getApplyTypeData() {
        // Takes no arguments; returns a request carrying only token and identity.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.GetApplyTypeData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        entity.setParams(params);
        return entity;
    }

    /**
     * 提交申请的数据
     *
     * @param type
     * @param day
     * @param start_time
     * @param end_time
     * @param aply_content
     * @param approver_man
     * @param cc_man
     * @param selectList
     * @return
     */
    public static FunctionParams getAddApplyData(String type, String day, String start_time, String end_time, String aply_content
            , String approver_man, String cc_man, List<LocalMedia> selectList) {
        // Several keys differ from parameter names: start_time goes under start, end_time under
        // end, and aply_content under content. type, day and approver_man are always sent; cc_man
        // only when non-empty.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.AddApplyData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("type", type);
        params.put("day", day);
        params.put("start", start_time);
        params.put("end", end_time);
        params.put("content", aply_content);
        params.put("approver_man", approver_man);
        if (!TextUtils.isEmpty(cc_man)) {
            params.put("cc_man", cc_man);
        }
        // Images are numbered from 1 with no upper limit, unlike getAddReport's three. A
        // three-item list yields images_1, images_2, images_3 and images_count 3. A null or empty
        // list adds neither image keys nor images_count.
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Picks the compressed file when the item reports compression, else the original
                // path. The key index is the list index plus one.
                if (selectList.get(i).isCompressed())
                    params.put("images_" + (i + 1), new File(selectList.get(i).getCompressPath()));
                else
                    params.put("images_" + (i + 1), new File(selectList.get(i).getPath()));
            }
            // Added after the loop, so images_count always equals the number of images_N keys just
            // put.
            params.put("images_count", selectList.size());
        }
        entity.setParams(params);
        return entity;
    }

    /**
     * 请假同意
     *
     * @param aply_id
     * @param memo
     * @return
     */
    public static FunctionParams getApplyAgree(String aply_id, String memo) {
        // aply_id is sent under apply_id. memo is optional and omitted when empty, the same rule
        // getApplyRefuse uses.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.ApplyAgree");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", aply_id);
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }
        entity.setParams(params);
        return entity;
    }

    /**
     * 拒绝的数据请求
     *
     * @param aply_id
     * @param memo
     * @return
     */
    public static FunctionParams getApplyRefuse(String aply_id, String memo) {
        // Same key layout as getApplyAgree; only the function name makes this a refusal.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.ApplyRefuse");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", aply_id);
        if (!TextUtils.isEmpty(memo))
            params.put("memo", memo);
        entity.setParams(params);
        return entity;
    }

    /**
     * 撤销申请
     *
     * @param applyId
     * @return
     */
    public static FunctionParams getApplyRevoke(String applyId) {
        // Only the application id is sent with the shared keys.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.ApplyRevoke");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", applyId);
        entity.setParams(params);
        return entity;
    }

    /**
     * 转交的数据提交
     *
     * @param applyId
     * @param content
     * @param transferMan
     * @return
     */
    public static FunctionParams getApplyTransfer(String applyId, String content, String transferMan) {
        // transfer_man is always sent. content goes under memo, the same key agree and refuse use,
        // and only when non-empty.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.ApplyTransfer");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", applyId);
        params.put("transfer_man", transferMan);
        if (!TextUtils.isEmpty(content))
            params.put("memo", content);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取个人的动态数据
     *
     * @param uId
     * @param identity
     * @param pager
     * @return
     */
    public static FunctionParams getPersonalDynamics(String uId, String identity, String uCode, int pager) {
        // A non-empty uCode is sent alone and uId and uIdentity are left out; otherwise uId and
        // uIdentity go in, even if null. The identity argument describes the viewed user and goes
        // under uIdentity, while the identity key keeps Constants.IDENTITY.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("User.GetPersonalDynamics");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        if (!TextUtils.isEmpty(uCode))
            params.put("uCode", uCode);
        else {
            params.put("uId", uId);
            params.put("uIdentity", identity);
        }
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 请求个人用户信息
     *
     * @return
     */
    public static FunctionParams getUserIinfo() {
        // No arguments: the token and identity alone tell the server whose info to return.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("User.getSelfInfo");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取热论
     *
     * @param uId
     * @param identity
     * @param pager
     * @return
     */
    public static FunctionParams getMoreHotTopic(String uId, String identity, int pager) {
        // Unlike getPersonalDynamics there is no uCode branch: uId and uIdentity are always sent,
        // along with page.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("User.GetMoreHotTopic");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("uId", uId);
        params.put("uIdentity", identity);
        params.put("page", pager);
        entity.setParams(params);
        return entity;
    }

    /**
     * 设置手机号码
     *
     * @param number
     * @param code
     * @return
     */
    public static FunctionParams setMobile(String number, String code) {
        // number goes under mobile and code under code, both without empty checks.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("User.setMobile");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("mobile", number);
        params.put("code", code);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取自己参与的活动
     *
     * @param page
     * @return
     */
    public static FunctionParams getSelfActivity(int page) {
        // page is an int here, while many builders in this class take the page as a string.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("User.getSelfActivity");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }

    /**
     * 获取抄送人列表
     * @param apply_id
     * @param page
     * @return
     */
    public static FunctionParams getApplyCCDataByPage(String apply_id, int page) {
        // apply_id and an int page are sent, paging through one application's entries rather than
        // all of them.
        FunctionParams entity = new FunctionParams();
        entity.setFuncationName("Leave.getApplyCCDataByPage");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("apply_id", apply_id);
        params.put("page", page);
        entity.setParams(params);
        return entity;
    }
}
