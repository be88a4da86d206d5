/*
 * Static factories that each build a FunctionParams naming one "Mien." server function, with an
 * OkGo HttpParams set for the showcase, like and collect, light-app and comment features. Every
 * method first adds identity and token read from Constants when it is called, then adds its own
 * arguments under fixed keys. Methods do not depend on each other and keep no state. Several pairs
 * differ only by function name or by an added page field.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class StyleApiPresent {
    /**
     * 分页获取风采首页数据
     */
    public static FunctionParams getMienHomeParams(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetHomeData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The page number is sent exactly as given; no bounds or starting value are checked here.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 分页获取风采列表
     */
    public static FunctionParams getAllMien(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.getAllMien");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递点赞
     */
    public static FunctionParams getMienPraiseParams(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.LikeMienInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The mien id is passed as a String here, while comment likes use an int id, so callers
        // must keep each id in the type its method expects.
        httpParams.put("mien_id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递详情页点赞评论
     */
    public static FunctionParams getMienDetailCommentPraiseParams(int id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.LikeMienCommentInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Likes on a comment go under comment_id rather than mien_id, which keeps them apart from
        // likes on the work itself in LikeMienInfo.
        httpParams.put("comment_id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递收藏作品
     */
    public static FunctionParams getMienCollectionParams(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.CollectMienInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Collecting sends the same mien_id key as liking; only the server function name tells the
        // two actions apart.
        httpParams.put("mien_id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 轻应用获取我的应用
     */
    public static FunctionParams getMienMyApplicationParams() {
        // Only the two credential fields are sent, so the server picks the user's applications
        // from the token and identity alone.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMyApplication");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 轻应用获取默认列表应用
     */
    public static FunctionParams getMienAllApplicationParams() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetAllApplication");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 轻应用保存编辑应用
     */
    public static FunctionParams getSaveUserApplicationParams(String appIds) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.SaveUserApplication");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // appIds is sent as a single string with no joining or checking here, so its format is
        // left entirely to the caller.
        httpParams.put("appIds", appIds);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 表白墙 根据类型获取数据
     */
    public static FunctionParams getMienChildListParams(String labelIds) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMienChildList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // label_id carries a String here, but getMienChildListByLabelParams sends an int under the
        // same key.
        httpParams.put("label_id", labelIds);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 风采 根据类型获取内容
     */
    public static FunctionParams getMienChildListByLabelParams(int label_id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMienChildListByLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("label_id", label_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递列表获取数据
     */
    public static FunctionParams getHeartLinkedToHeartListParams(int page, int label_id) {
        // This calls the paged variant of GetMienChildListByLabel, adding page next to the same
        // int label_id.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMienChildListByLabelPage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        httpParams.put("label_id", label_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取详情页数据
     */
    public static FunctionParams getMienDetailInfoParams(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMienInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The detail request needs only the mien id next to the credentials.
        httpParams.put("mien_id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递详情页获取评论内容
     */
    public static FunctionParams getMienDetailCommentParams(String id, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.GetMienInfoComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("mien_id", id);
        // Comments are paged, so each page number needs its own FunctionParams built by a separate
        // call.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 好心传递详情页发表评论信息
     */
    public static FunctionParams getMienDetailPublishCommentParams(String id, String comment_name) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Mien.DoMienComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("mien_id", id);
        // The comment text is sent unchanged under comment, with no trimming or empty check before
        // it reaches the request.
        httpParams.put("comment", comment_name);
        params.setParams(httpParams);
        return params;
    }



}
