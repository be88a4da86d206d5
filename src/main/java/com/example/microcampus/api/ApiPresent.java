/*
 * Builds the request descriptors the app sends to its server. Each static method creates a
 * FunctionParams, sets a dotted Module.Method function name, fills an OkGo HttpParams with
 * identity, token and the fields for that call, attaches it with setParams, and returns it.
 * Nothing is sent here; the caller passes the result to whatever performs the request. Apart from
 * getImSearchParams, every builder reads Constants.IDENTITY and Constants.TOKEN at the moment it
 * runs, so those must hold the current session before a builder is called. A few builders go
 * further: they hash passwords, attach local files for multipart upload, serialize lists to JSON
 * or add Wi-Fi readings from WifiUtil.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.NoticeSettingEntity;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.WifiUtil;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 接口请求参数
 * 编写请参照ApiPresent.updateParams方法，每个请求固定携带{"identity","token"}。用户标识Constants.IDENTITY。身份令牌Constants.TOKEN
 */
public class ApiPresent {
    /**
     * 海外留学
     */
    public static final String StudyAbroad = "1";
    /**
     * 就业
     */
    public static final String Employment = "2";
    /**
     * 学习
     */
    public static final String Study = "3";
    /**
     * 微话题
     */
    public static final String MicrpTopic = "4";
    /**
     * 活动
     */
    public static final String Activitys = "5";
    /**
     * 文化
     */
    public static final String Style = "0";

    /**
     * Builds the version-check request. Besides the shared identity and token it sends is_android
     * as the string "1", a constant value that the caller cannot change.
     */
    public static FunctionParams updateParams() {
        FunctionParams params = new FunctionParams();
        // The server reads this Module.Method string to pick its handler, and the compiler never
        // checks it. A misspelt name builds without error and fails only when the request is
        // answered.
        params.setFuncationName("Home.GetVersion");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("is_android", "1");
        // setParams must run after all the puts, because the descriptor is returned right after it
        // and no builder adds fields later.
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取IM列表
     *
     * @return
     */
    public static FunctionParams getImSearchParams(String identity, String token, String keyword) {
        // Unlike every other builder, identity and token come from the arguments instead of
        // Constants. The caller therefore chooses which account the IM user search runs under.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Alibc.GetIMUserLists");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", identity);
        httpParams.put("token", token);
        // The keyword is put as given, even when it is empty or null. GetUserData behaves
        // differently and leaves out blank filters.
        httpParams.put("keyword", keyword);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param password    新密码
     * @param secPassword 确认新密码
     * @return
     */
    public static FunctionParams getChangePassword(String oldPassword, String password, String secPassword) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.ChangeUserInfoPassword");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Each password goes through MD5Utils.string2MD5 before it is put, so only the hashed
        // forms enter the request. Equal inputs give equal hashes, so a new password and a
        // matching confirmation still compare equal after hashing.
        httpParams.put("oldPassword", MD5Utils.string2MD5(oldPassword));
        httpParams.put("password", MD5Utils.string2MD5(password));
        httpParams.put("secPassword", MD5Utils.string2MD5(secPassword));
        params.setParams(httpParams);
        return params;
    }

    /**
     * 意见反馈
     *
     * @param feedbackType 反馈类型
     * @param content      反馈内容
     * @param images       反馈截图
     * @return
     */
    public static FunctionParams getOpinion(String feedbackType, String content, List<LocalMedia> images) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.SendFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // feedback_type and content are always put, even when empty, so the server always receives
        // both keys.
        httpParams.put("feedback_type", feedbackType);
        httpParams.put("content", content);
        // A null or empty image list adds no img_ keys and no imgLength at all. It is not sent as
        // a count of zero.
        if (images != null && images.size() > 0) {
            // Keys are numbered from 1, not from the loop index. Three images produce img_1, img_2
            // and img_3.
            for (int i = 0; i < images.size(); i++) {
                // The compressed copy is uploaded when isCompressed is true; otherwise the
                // original path is used. Either path is wrapped in a File, so OkGo sends it as a
                // multipart file part.
                if (images.get(i).isCompressed())
                    httpParams.put("img_" + (i + 1), new File(images.get(i).getCompressPath()));
                else
                    httpParams.put("img_" + (i + 1), new File(images.get(i).getPath()));
            }
            // imgLength equals images.size(), which is exactly the number of img_ keys put in the
            // loop. For three images it is 3.
            httpParams.put("imgLength", images.size());
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 搜索用户
     *
     * @param label
     * @param range
     * @param keyword
     * @return
     */
    public static FunctionParams GetUserData(String label, String range, String keyword, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is always sent. Each text filter below is added only when TextUtils.isEmpty is
        // false, which rules out both null and "". Blank filters are therefore left out of the
        // request instead of being sent empty.
        httpParams.put("page", page);
        if (!TextUtils.isEmpty(label)) {
            httpParams.put("label", label);
        }
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        }
        if (!TextUtils.isEmpty(keyword)) {
            httpParams.put("keyword", keyword);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 转发确定
     *
     * @param label
     * @param range
     * @param keyword
     * @param selectType
     * @param selData
     * @return
     */
    public static FunctionParams GetOkUserData(String label, String range, String keyword, int selectType, String selData) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelLevel.GetOkUserData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // selData is put unconditionally, exactly as the caller passes it.
        httpParams.put("selData", selData);
        // Only selectType 2 maps to is_all 1. Every other value, such as 0, 1 or 3, falls through
        // to is_all 0.
        if (selectType == 2) {//转发全校
            httpParams.put("is_all", 1);
        } else {
            httpParams.put("is_all", 0);
        }
        // The label, range and keyword filters follow the same omit-when-empty rule as in
        // GetUserData.
        if (!TextUtils.isEmpty(label)) {
            httpParams.put("label", label);
        }
        if (!TextUtils.isEmpty(range)) {
            httpParams.put("range", range);
        }
        if (!TextUtils.isEmpty(keyword)) {
            httpParams.put("keyword", keyword);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取转发列表
     *
     * @return
     */
    public static FunctionParams getForwardParams(String item_id, int type) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.GetForwardInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // item_id is sent as a string and type as an int. Together they identify which item's
        // forward information is returned.
        httpParams.put("item_id", item_id);
        httpParams.put("type", type);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取可加入固定群列表
     *
     * @return
     */
    public static FunctionParams getSolidGroupParams() {
        FunctionParams params = new FunctionParams();
        // Takes no arguments; the request carries only the shared identity and token.
        params.setFuncationName("Home.getGroupLists");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 保存可加入固定群列表
     *
     * @return
     */
    public static FunctionParams setGroupId(String groupInfo) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Alibc.saveUserGroupInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // groupInfo is passed through as one string. The caller builds its contents, and this
        // method does not parse or validate it.
        httpParams.put("groupInfo", groupInfo);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取通知管理
     *
     * @return
     */
    public static FunctionParams getNoticeSettingParams() {
        FunctionParams params = new FunctionParams();
        // A read-only fetch of the current settings; the matching write is setNoticeSettingParams.
        params.setFuncationName("User.getSettings");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 保存通知管理
     *
     * @return
     */
    public static FunctionParams setNoticeSettingParams(NoticeSettingEntity entity) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.setSettings");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Each setting is put only when it is non-empty, so a request can carry just one changed
        // setting and the other key is absent. A null entity throws NullPointerException at the
        // first getter.
        if (!TextUtils.isEmpty(entity.getMsg_sign())) {
            httpParams.put("msg_sign", entity.getMsg_sign());
        }
        if (!TextUtils.isEmpty(entity.getMsg_money())) {
            httpParams.put("msg_money", entity.getMsg_money());
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 钱包-众学豆明细
     *
     * @return
     */
    public static FunctionParams getWalletInfoParams(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getMoneyInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page is passed through unchanged; this method does no paging arithmetic.
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 申请提现
     *
     * @return
     */
    public static FunctionParams Refund(double money) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.Refund");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The amount is put as a double, exactly as given. No rounding or range check happens
        // here.
        httpParams.put("money", money);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 提醒-获取列表
     *
     * @return
     */
    public static FunctionParams getBellMessage() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Message.getMessageList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // search_type is fixed to the string "2", so this builder always asks for the same message
        // list type.
        httpParams.put("search_type", "2");
        params.setParams(httpParams);
        return params;
    }

    /**
     * 消息-标记已读
     *
     * @param id
     * @return
     */
    public static FunctionParams setBellCheck(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Message.setMessageSee");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The message id is the only call-specific field. The same shape is used by
        // deleteBellMessage below.
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 消息-是否有未读消息
     *
     * @return
     */
    public static FunctionParams getBellHasUnCheck() {
        FunctionParams params = new FunctionParams();
        // Takes no arguments and sends only identity and token, just like getNoRed and the ad list
        // builder below.
        params.setFuncationName("Message.hasNotSeeData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 消息-删除
     *
     * @param id
     * @return
     */
    public static FunctionParams deleteBellMessage(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Message.deleteMessage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 消息-是否无消息
     *
     * @return
     */
    public static FunctionParams getNoRed() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.GetMessageInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取应用广告列表
     *
     * @return
     */
    public static FunctionParams getgetApplicationAdListParams() {
        FunctionParams params = new FunctionParams();
        // The method name doubles "get", but the function name sent is Home.getApplicationAdList.
        params.setFuncationName("Home.getApplicationAdList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取我的点赞
     *
     * @return
     */
    public static FunctionParams getMyPraise(int likeType, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getSelfLike");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // page and like_type are both ints. getMyComment and getMyCollection repeat this shape
        // with comment_type and collect_type.
        httpParams.put("page", page);
        httpParams.put("like_type", likeType);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取我的评论
     *
     * @return
     */
    public static FunctionParams getMyComment(int commentType, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getSelfComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("comment_type", commentType);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取我的收藏
     *
     * @return
     */
    public static FunctionParams getMyCollection(int collectType, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.getSelfCollect");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("collect_type", collectType);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 设置推送id
     *
     * @return
     */
    public static FunctionParams setPushId(String pushId) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.updateUserInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // User.updateUserInfo is a generic key/value update. Here the key is fixed to "push_id"
        // and the value is the supplied id.
        httpParams.put("key", "push_id");
        httpParams.put("value", pushId);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 错误签到上传
     *
     * @param info        说明
     * @param signInType  类型
     * @param id          ID
     * @return
     */
    public static FunctionParams uploadErrorSignIn(String info, int signInType, String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.errorSignIn");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("info", info);
        httpParams.put("sign_in_type", signInType);
        httpParams.put("id", id);
        // crc and wl are computed by WifiUtil while the params are built. They reflect the Wi-Fi
        // state at build time, not when the request is finally sent.
        httpParams.put("crc", WifiUtil.getBSSIDWithAES());
        httpParams.put("wl", WifiUtil.getPowerListBSSIDWithAES());
        params.setParams(httpParams);
        return params;
    }

    /**
     * 查询签到补签结果
     *
     * @param id          ID
     * @param signInType  类型
     * @param day         日期
     * @return
     */
    public static FunctionParams getSignFeedback(String id, int signInType, String day) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        // sign_in_type is an int and day a string passed unchanged. No date formatting happens in
        // this method.
        httpParams.put("sign_in_type", signInType);
        httpParams.put("day", day);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 发起补签请求
     *
     * @param id          ID
     * @param signInType  类型
     * @param day         日期
     * @param longitude   当前经度
     * @param latitude    当前纬度
     * @param reason      补签理由
     * @param imgLength   图片数量
     * @param images      图片列表
     * @return
     */
    public static FunctionParams addSignFeedback(String id, int signInType, String day, double longitude, double latitude, String reason, int imgLength, List<LocalMedia> images) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.AddFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        httpParams.put("sign_in_type", signInType);
        httpParams.put("day", day);
        // Longitude and latitude are put as doubles, in that order of keys, exactly as the caller
        // passes them.
        httpParams.put("longitude", longitude);
        httpParams.put("latitude", latitude);
        httpParams.put("reason", reason);
        // imgLength is sent exactly as passed. It is not derived from images, which are attached
        // separately below.
        httpParams.put("imgLength", imgLength);
        // As in uploadErrorSignIn, the Wi-Fi values are read from WifiUtil when this method runs.
        httpParams.put("crc", WifiUtil.getBSSIDWithAES());
        httpParams.put("wl", WifiUtil.getPowerListBSSIDWithAES());
        // At most three images are attached, as img_1 to img_3. With five images only the first
        // three are put; with one image only img_1 is put.
        if (images != null && images.size() > 0) {
            if (images.get(0).isCompressed()) {
                httpParams.put("img_1", new File(images.get(0).getCompressPath()));
            } else {
                httpParams.put("img_1", new File(images.get(0).getPath()));
            }
            // Each further slot is checked only inside the previous one, so img_3 can exist only
            // when img_2 does.
            if (images.size() > 1) {
                if (images.get(1).isCompressed()) {
                    httpParams.put("img_2", new File(images.get(1).getCompressPath()));
                } else {
                    httpParams.put("img_2", new File(images.get(1).getPath()));
                }
                if (images.size() > 2) {
                    if (images.get(2).isCompressed()) {
                        httpParams.put("img_3", new File(images.get(2).getCompressPath()));
                    } else {
                        httpParams.put("img_3", new File(images.get(2).getPath()));
                    }
                }
            }
        }

        params.setParams(httpParams);
        return params;
    }

    /**
     * 查询一卡通消费记录
     *
     * @param server    帐号服务器
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param maxID     上一次记录的ID
     * @return
     */
    public static FunctionParams queryCardRecord(String server, String startTime, String endTime, int maxID) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SearchInterface.queryCardRecord");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // server, startTime and endTime are strings sent as given. maxID is an int passed through
        // unchanged.
        httpParams.put("server", server);
        httpParams.put("startTime", startTime);
        httpParams.put("endTime", endTime);
        httpParams.put("maxID", maxID);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 检查淘宝百川账号
     * @return
     */
    public static FunctionParams checkAlibcAccount() {
        FunctionParams params = new FunctionParams();
        // Takes no arguments; the request carries only identity and token.
        params.setFuncationName("User.checkAlibcAccount");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取数量
     * @param type  类型
     * @param id  ID
     * @return
     */
    public static FunctionParams getNum(String type,String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.getNum");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // type and id are both strings and are put unconditionally, even when null.
        httpParams.put("type", type);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取成绩图表层级列表
     * @return
     */
    public static FunctionParams getScoreChartLevel() {
        FunctionParams params = new FunctionParams();
        // Takes no arguments and sends only identity and token.
        params.setFuncationName("Score.getScoreChartLevel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取成绩图表
     * @param ym 年月
     * @param level 层级id
     * @return
     */
    public static FunctionParams getScoreChart(String ym,String level) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.getScoreChart");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // ym and level are sent unchanged; this method does no date formatting.
        httpParams.put("ym", ym);
        httpParams.put("level", level);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取数据页列表
     * @return
     */
    public static FunctionParams getScoreManage() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.scoreManage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取统计层级列表
     * @return
     */
    public static FunctionParams getStatisticsLevel() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.getStatisticsLevel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 统计首页分类
     * @return
     */
    public static FunctionParams getStatisticsHome(String ym,String level,String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.getStatisticsHome");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // getStatisticsHome, getStatisticsCompare and getStatisticsDetail all send the same ym,
        // level and id trio. They differ only in the function name.
        httpParams.put("ym", ym);
        httpParams.put("level", level);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 对比统计
     * @return
     */
    public static FunctionParams getStatisticsCompare(String ym,String level,String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.getStatisticsCompare");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("ym", ym);
        httpParams.put("level", level);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 统计详情
     * @return
     */
    public static FunctionParams getStatisticsDetail(String ym,String level,String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Score.getStatisticsDetail");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("ym", ym);
        httpParams.put("level", level);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 淘金列表
     * @return
     */
    public static FunctionParams getGpList(String gp_type,String recommendation,String time,String money,String subject,int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.getGpList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gp_type", gp_type);
        // The arguments are renamed on the wire: recommendation becomes area_type, time becomes
        // date_type, money becomes amount_type, and subject becomes style_type.
        httpParams.put("area_type", recommendation);
        httpParams.put("date_type", time);
        httpParams.put("amount_type", money);
        httpParams.put("style_type", subject);
        httpParams.put("page", page);
        // keyword is always sent as an empty string, so a list request built here never carries a
        // search term.
        httpParams.put("keyword", "");
        params.setParams(httpParams);
        return params;
    }
    /**
     * 淘金获取详情信息
     * @return
     */
    public static FunctionParams getGpInfo(String gp_type,String gp_id,String is_self) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.getGpInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only gp_id and is_self are put besides identity and token.
        httpParams.put("gp_id", gp_id);
        httpParams.put("is_self", is_self);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取举报类型
     * @return
     */
    public static FunctionParams getReportTypeList() {
        FunctionParams params = new FunctionParams();
        // Takes no arguments and fetches the report types to offer before calling addReport.
        params.setFuncationName("GoldPanning.getReportTypeList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 添加举报
     * @return
     */
    public static FunctionParams addReport(String gp_type,String gp_id,String report_type,String content) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.addReport");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // All four report fields are put unconditionally as strings, including an empty content.
        httpParams.put("gp_type", gp_type);
        httpParams.put("gp_id", gp_id);
        httpParams.put("report_type", report_type);
        httpParams.put("content", content);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取地址列表
     * @return
     */
    public static FunctionParams getMyAddress() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.GetMyAddress");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取单个地址详情
     * @return
     */
    public static FunctionParams getAddressSelect(String id) {
        FunctionParams params = new FunctionParams();
        // The id selects the single address to fetch; delMyAddress uses the same id key.
        params.setFuncationName("User.GetAddressSelect");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 编辑收货人地址
     * @return
     */
    public static FunctionParams editAddress(String id, String consignee,String mobile,String province,String city
            ,String district,String address,String is_default) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.EditMyAddress");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Every address field is put unconditionally, empty or not. is_default is sent as a
        // string, not a boolean.
        httpParams.put("id", id);
        httpParams.put("consignee", consignee);
        httpParams.put("mobile", mobile);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("district", district);
        httpParams.put("address", address);
        httpParams.put("is_default", is_default);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 删除收货人地址
     * @return
     */
    public static FunctionParams delMyAddress(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.delMyAddress");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取淘金下拉选项
     * @return
     */
    public static FunctionParams getGpInfoSelect(String gp_type) {
        FunctionParams params = new FunctionParams();
        // gp_type selects which set of drop-down options is returned.
        params.setFuncationName("GoldPanning.getGpInfoSelect");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gp_type", gp_type);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取评论
     * @return
     */
    public static FunctionParams getGpComment(String gp_type,String gp_id,int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.getGpComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only gp_id and page are put besides identity and token.
        httpParams.put("gp_id", gp_id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 获取首页分类信息
     * @return
     */
    public static FunctionParams getGpHome() {
        FunctionParams params = new FunctionParams();
        // The method name is getGpHome, but the function name sent is GoldPanning.getGpHomeData.
        params.setFuncationName("GoldPanning.getGpHomeData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 报名接口
     * @return
     */
    public static FunctionParams ApplyGp(String gp_type,String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.ApplyGp");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gp_type", gp_type);
        // The id argument goes out under the key gp_id.
        httpParams.put("gp_id", id);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 审核接口
     * @return
     */
    public static FunctionParams applyAudit(String gp_id, List<LocalMedia> images, List<String> old_images) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("GoldPanning.ApplyAudit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gp_id", gp_id);

        // img_num is always present: it holds the image count, or 0 when the list is null or
        // empty.
        if (images != null && images.size() > 0) {
            httpParams.put("img_num", images.size());
            // As in getOpinion, keys run from img_1 upward, and the compressed path is preferred
            // when available.
            for (int i = 0; i < images.size(); i++) {
                LocalMedia item = images.get(i);
                if (item.isCompressed())
                    httpParams.put("img_" + (i + 1), new File(item.getCompressPath()));
                else
                    httpParams.put("img_" + (i + 1), new File(item.getPath()));
            }
        }else{
            httpParams.put("img_num", 0);
        }

        // The old image strings are serialized by fastjson into one JSON array string, for example
        // ["a.jpg","b.jpg"]. The key is left out when the list is null or empty.
        if (old_images != null && old_images.size() > 0) {
            httpParams.put("old_img", JSON.toJSONString(old_images));
        }
        // The JSON form is logged under the tag old_img every time this method runs, whether or
        // not it was put in the params.
        LogUtil.e("old_img",JSON.toJSONString(old_images));
        params.setParams(httpParams);
        return params;
    }
    /**
     * 编辑简历信息
     * @return
     */
    public static FunctionParams EditResumeInfo(String img,String mobile) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("User.EditResumeInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // img is a local file path, wrapped in File so it uploads as a file part. Both img and
        // mobile are skipped when empty, so a call can update just one of them.
        if(!TextUtils.isEmpty(img))
        httpParams.put("img", new File(img));
        if(!TextUtils.isEmpty(mobile))
        httpParams.put("mobile", mobile);
        params.setParams(httpParams);
        return params;
    }
    /**
     * 保存扫一扫记录
     * @return
     */
    public static FunctionParams saveAdScanInfo(String info) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Home.saveAdScanInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // info is put as a single string, exactly as the caller passes it.
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }
}
