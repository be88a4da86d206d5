/*
 * Builds request descriptors for the campus topic feature: listing, reading, commenting on,
 * praising, deleting, posting, forwarding and searching topics, uploading topic images and listing
 * who liked a topic. Each method creates a fresh FunctionParams and names the remote function. It
 * then puts Constants.IDENTITY and Constants.TOKEN ahead of the call-specific fields. Those
 * session values are read when the builder runs and not again, so they must already hold the right
 * values at that moment. Builders that take images turn each LocalMedia into a File, using the
 * compressed path when there is one. Nothing is sent here and no state is kept between calls.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 描述：关于微话题
 * 包名：com.example.microcampus.api
 */
public class MicroTopicApiPresent {

    /**
     * 校圈主页
     * @param pages     第几页数据
     * @return FunctionParams
     */
    public static FunctionParams getTopicHomeList(int pages) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.TopicHomeList");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        // page is an int put as given. No lower bound is checked, so whether numbering starts at 0
        // or 1 is left to the caller.
        mParams.put("page",pages);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 详情
     * @param topic_id  话题id
     * @return FunctionParams
     */
    public static FunctionParams getContent(String topic_id) {
        FunctionParams mFunctionParams = new FunctionParams();
        // Only topic_id identifies the topic; its comments are requested separately, with paging,
        // through getDetailComment.
        mFunctionParams.setFuncationName("Topic.GetContent");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("topic_id",topic_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 获取校圈微课传，论坛传详情列表
     * @param topic_id  话题id
     * @param page      第几页
     * @return FunctionParams
     */
    public static FunctionParams getDetailComment(String topic_id, int page) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.GetDetailComment");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("topic_id",topic_id);
        mParams.put("page", page);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 添加或回复评论
     * @param topic_id      话题id
     * @param content       内容
     * @param atUserCode    回复对象代码 (逗号分割) 老师2学生3
     * @param localMediaStrs 图片
     * @return FunctionParams
     */
    public static FunctionParams getAddComment(String topic_id, String content,String atUserCode,List<LocalMedia> localMediaStrs) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.AddComment");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("topic_id",topic_id);
        mParams.put("content", content);
        mParams.put("atUser",atUserCode);
        // A null list and an empty list both skip this block, so a text-only comment carries no
        // img entry at all.
        if (localMediaStrs!=null && localMediaStrs.size()>0){
            for (int i=0;i<localMediaStrs.size();i++){
                // isCompressed chooses the source: getCompressPath when the image was compressed,
                // otherwise the original getPath. Each path is wrapped in a File, and nothing here
                // checks that the file exists.
                if (localMediaStrs.get(i).isCompressed()){
                    // Every image goes under the same key "img", in list order. getTopicUploadImg
                    // differs: it gives each file its own numbered key.
                    mParams.put("img",new File(localMediaStrs.get(i).getCompressPath()));
                }else {
                    mParams.put("img",new File(localMediaStrs.get(i).getPath()));
                }
            }
        }
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 点赞或取消点赞
     * @param topic_id      话题id
     * @return FunctionParams
     */
    public static FunctionParams getAddOrCanclePraise(String topic_id) {
        FunctionParams mFunctionParams = new FunctionParams();
        // The same request both adds and removes a praise. Only topic_id is sent, with no flag for
        // the current state.
        mFunctionParams.setFuncationName("Topic.AddOrCancelPrised");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("topic_id",topic_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 删除话题(不能删他人)
     * @param topic_id      话题id
     * @return FunctionParams
     */
    public static FunctionParams getDeleteTopic(String topic_id) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.delTopic");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        // No ownership check happens here; the request carries only the caller's identity, token
        // and topic_id.
        mParams.put("topic_id",topic_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 发布话题
     * @param comment   内容
     * @param atUser    @人
     * @param subject   话题
     * @return FunctionParams
     */
    public static FunctionParams getAddTopic(String comment,String atUser,String subject) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.AddTopic");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        // The comment argument is sent under "content". This builder puts no image keys.
        mParams.put("content",comment);
        mParams.put("atUser", atUser);
        mParams.put("subject", subject);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }
    /**
     * 转发话题
     * @param topic_id  被转发的话题id
     * @param comment   内容
     * @param atUser    @人
     * @param subject   话题
     * @param images    图片
     * @return FunctionParams
     */
    public static FunctionParams getForwardTopic(String topic_id,String comment,String atUser,String subject,List<LocalMedia> images) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.TransmitTopic");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        // The id of the topic being forwarded goes under "transmit_id", not under "topic_id" as in
        // the other topic calls.
        mParams.put("transmit_id",topic_id);
        mParams.put("content",comment);
        mParams.put("atUser", atUser);
        mParams.put("subject", subject);
        // Images are handled as in getAddComment: a null or empty list adds nothing; otherwise
        // each file is put under the repeated key "img".
        if (images!=null && images.size()>0){
            for (int i=0;i<images.size();i++){
                if (images.get(i).isCompressed()){
                    mParams.put("img",new File(images.get(i).getCompressPath()));
                }else {
                    mParams.put("img",new File(images.get(i).getPath()));
                }
            }
        }
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 校圈搜索话题
     * @param page
     * @param key
     * @return FunctionParams
     */
    public static FunctionParams getSubjectList(int page, String key) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.GetSubjectList");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("page", page);
        // key is sent unchanged as "keyword", with no trimming; an empty key is still put.
        mParams.put("keyword",key);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 校圈话题详情 用#话题#
     * @param page
     * @param subject_id
     * @return FunctionParams
     */
    public static FunctionParams getSubjectDetail(int page, String subject_id) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.SubjectDetail");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("page", page);
        mParams.put("subject_id",subject_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 根据代码获取用户名
     * @param codes    用户代码，逗号分割
     * @return FunctionParams
     */
    public static FunctionParams getUserNameByCode(String codes) {
        FunctionParams mFunctionParams = new FunctionParams();
        // Though kept among the topic calls, this names a User function. codes is one
        // comma-separated string, passed through without splitting.
        mFunctionParams.setFuncationName("User.getUserNameByCode");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("codes", codes);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 话题上传图片
     * @param topicId      话题id
     * @param localMedias  图片
     * @return FunctionParams
     */
    public static FunctionParams getTopicUploadImg(String topicId, List<LocalMedia> localMedias) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.UploadFile");
        HttpParams mParams = new HttpParams();
        mParams.put("token", Constants.TOKEN);
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("topic_id",topicId);
        if (localMedias!=null && localMedias.size()>0){
            for (int i=0;i<localMedias.size();i++){
                if (localMedias.get(i).isCompressed()){
                    // Keys are numbered from 1: the image at index i goes under "img_" + (i + 1),
                    // so three images produce img_1, img_2 and img_3.
                    mParams.put("img_"+(i+1),new File(localMedias.get(i).getCompressPath()));
                }else {
                    mParams.put("img_"+(i+1),new File(localMedias.get(i).getPath()));
                }
            }
            // fileLength equals the number of numbered keys just put (3 in the example above). It
            // is added only when at least one image exists, so a null or empty list sends neither
            // images nor fileLength.
            mParams.put("fileLength",localMedias.size());
        }
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 话题点赞的人
     * @param topic_id
     * @param page
     * @return FunctionParams
     */
    public static FunctionParams getLikeUsers(String topic_id, int page) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Topic.getLikeUsers");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        // topic_id and page together select one page of the users who liked that topic.
        mParams.put("topic_id",topic_id);
        mParams.put("page",page);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


}
