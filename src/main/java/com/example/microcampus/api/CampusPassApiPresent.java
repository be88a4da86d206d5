/*
 * Builds the request descriptors for the notice ("Notice.*") calls. Each static method creates a
 * FunctionParams, sets the remote function name, and fills an HttpParams with the caller's
 * arguments. Every method first adds token and identity, read from Constants at the moment it
 * runs. The two methods that upload attachments (confirming a receipt and publishing a notice)
 * turn each list entry into a File under a 1-based indexed key plus a count field, and they use
 * different key names. The methods keep no state of their own and can be called in any order.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CampusPassApiPresent {


    /**
     * 获取校园通标签
     *
     * @return
     */
    public static FunctionParams getSchoolPassLabel() {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.NoticeHomeLabel");

        HttpParams params = new HttpParams();
        // These are read from Constants on every call rather than stored, so a change to those
        // static values appears in the next descriptor built.
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 删除通知
     */
    public static FunctionParams getDelNoticeParams(String label_id, String is_all, String notice_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.delNotice");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("label_id", label_id);
        // All three values are passed through as given strings with no check on which combination
        // makes sense.
        params.put("is_all", is_all);
        params.put("notice_id", notice_id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取校园通首页数据列表
     *
     * @param labelId
     * @param page
     * @return
     */
    public static FunctionParams getSchoolPassHomeList(int labelId, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.NoticeHome");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        // The page is passed as-is, with no bounds check here, so the caller decides where paging
        // starts.
        params.put("label_id", labelId);
        params.put("page", page);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取校园通内容详情
     *
     * @param noticeId    消息id
     * @param isPublisher 是否为发布者 0，为接受者 1，为发布者
     * @return
     */
    public static FunctionParams getSchoolPassDetail(int noticeId, int isPublisher) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.NoticeDetail");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("notice_id", noticeId);
        params.put("is_publisher", isPublisher);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取校园通详情页下拉确认回执内容
     *
     * @param noticeId 通知id
     * @param page     页码
     * @return
     */
    public static FunctionParams getSchoolPassDetailConfirmAndReceipt(int noticeId, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.NoticeDetailReceipt");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("notice_id", noticeId);
        params.put("page", page);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取校园通详情页未确认父母参数
     *
     * @param noticeId 通知id
     * @return
     */
    public static FunctionParams getSchoolPassUnConfirmParam(int noticeId, int page, int pageSize, int category) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.CheckAllReceipt");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("notice_id", noticeId);
        params.put("page", page);
        // The request key is the lower-case "pagesize", not the Java parameter name; the key
        // spelling is what the request carries.
        params.put("pagesize", pageSize);
        params.put("category", category);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Builds the receipt-confirmation call, with optional image and file attachments keyed files_N
     * and images_N where N starts at 1.
     */
    public static FunctionParams getSchoolPassDetailConfirmReceiptBtn(int noticeId, String content, List<LocalMedia> images
            , List<FileEntity> files) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.NoticeConfirmReceipt");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("notice_id", noticeId);
        params.put("content", content);

        // A null list and an empty list are treated alike: neither files_N keys nor files_count
        // are added. For example, two files give files_1, files_2 and files_count=2.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                int index = i + 1;
                // The stored path is wrapped in a File without checking that it exists.
                params.put("files_" + index, new File(files.get(i).getFilePath()));
            }
            params.put("files_count", files.size());
        }

        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // A compressed image sends the compressed copy's path and any other image sends
                // its original path, so each index carries exactly one version.
                if (images.get(i).isCompressed()) {
                    params.put("images_" + (i + 1), new File(images.get(i).getCompressPath()));
                } else {
                    params.put("images_" + (i + 1), new File(images.get(i).getPath()));
                }
            }
            // The count equals the list size, which is also the highest index used; three images
            // give images_1 to images_3 and images_count=3.
            params.put("images_count", images.size());
        }

        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取校园通详情页撤回按钮参数
     *
     * @return
     */
    public static FunctionParams getRevokeNoticeParams(int noticeId) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.revokeNotice");

        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        // Revoking needs only the notice id besides the common token and identity.
        params.put("notice_id", noticeId);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 校园通搜索参数
     * @param key
     * @param keyword
     * @param page
     * @return
     */
    public static FunctionParams getSchoolPassSearchParams(String key, int page, String keyword){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.SearchNotice");
        HttpParams params = new HttpParams();
        params.put("token",Constants.TOKEN);
        params.put("identity",Constants.IDENTITY);
        // Here label_id comes from a String, whereas getSchoolPassHomeList sends it as an int;
        // both use the same key.
        params.put("label_id",key);
        params.put("page",page);
        params.put("keyword",keyword);
        functionParams.setParams(params);
        return  functionParams;
    }

    /**
     *  发布通知参数
     * @param topic
     * @param content
     * @param receiptType
     * @param label_id
     * @param reciver
     * @param myImages
     * @param fileEntities
     * @return
     */
    public static FunctionParams getSchoolPassPublishParams(String topic, String content, int receiptType, int label_id, String reciver,List<LocalMedia> myImages,List<FileEntity> fileEntities){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Notice.AddNotice");
        HttpParams params = new HttpParams();
        params.put("token",Constants.TOKEN);
        params.put("identity",Constants.IDENTITY);
        params.put("topic",topic);
        params.put("content",content);
        params.put("receipt_type",receiptType);
        params.put("label_id",label_id);
        // The request key is spelled "receiver", although the parameter is named reciver.
        params.put("receiver",reciver);

        // Publishing uses file_N keys with a fileLength count, not the files_N/files_count pair
        // used for receipts. For example, one file gives file_1 and fileLength=1, and a null or
        // empty list adds neither.
        if (fileEntities != null && fileEntities.size() > 0) {
            for (int i = 0; i < fileEntities.size(); i++) {
                params.put("file_" + (i + 1), new File(fileEntities.get(i).getFilePath()));
            }
            params.put("fileLength", fileEntities.size());
        }

        if (myImages != null && myImages.size() > 0) {
            for (int i = 0; i < myImages.size(); i++) {
                // The image keys are img_N with an imgLength count, and the same
                // compressed-or-original path choice applies as in the receipt call.
                if (myImages.get(i).isCompressed()) {
                    params.put("img_" + (i + 1), new File(myImages.get(i).getCompressPath()));
                } else {
                    params.put("img_" + (i + 1), new File(myImages.get(i).getPath()));
                }

            }
            params.put("imgLength", myImages.size());
        }
        functionParams.setParams(params);
        return  functionParams;
    }

}
