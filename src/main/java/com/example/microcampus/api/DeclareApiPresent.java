/*
 * Builds request descriptors for the declaration ("Declare.*") calls. These cover adding a
 * declaration with attachments, listing, agreeing, refusing, revoking, transferring, reading
 * details and paging through its CC list. Each static method creates a FunctionParams, sets the
 * remote function name, and fills an HttpParams that starts with token and identity from
 * Constants. Optional string fields are added only when TextUtils.isEmpty is false, so a null or
 * empty value leaves the key out entirely rather than sending it blank. Attachments become 1-based
 * images_N and files_N File entries, each followed by its count.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 请假相关的接口参数
 */

public class DeclareApiPresent {

    /**
     * Builds the add call: title, content and approver_man are always put, even when null or
     * empty, while cc_man and both attachment lists are optional.
     */
    public static FunctionParams addDeclareData(String title, String content, String approverMan, String cc_man, List<LocalMedia> images, List<FileEntity> files) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.AddDeclareData");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("title", title);
        params.put("content", content);
        params.put("approver_man", approverMan);
        // When cc_man is null or empty, the request carries no cc_man key at all.
        if (!TextUtils.isEmpty(cc_man)) {
            params.put("cc_man", cc_man);
        }

        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // For example, two images where only the second is compressed give images_1 as the
                // original path, images_2 as the compressed path, and images_count=2.
                if (images.get(i).isCompressed()) {
                    params.put("images_" + (i + 1), new File(images.get(i).getCompressPath()));
                } else {
                    params.put("images_" + (i + 1), new File(images.get(i).getPath()));
                }
            }
            params.put("images_count", images.size());
        }

        // Files follow the same null-or-empty rule as images; each path is wrapped in a File
        // without an existence check.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                params.put("files_" + (i + 1), new File(files.get(i).getFilePath()));
            }
            params.put("files_count", files.size());
        }

        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Builds the list query: page and type are strings sent unconditionally, while the start, end
     * and people filters are each added only when non-empty, so any of them can be left out
     * independently.
     */
    public static FunctionParams getDeclareList(String page, String type, String start, String end, String people) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.GetDeclareList");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("page", page);
        params.put("type", type);
        if (!TextUtils.isEmpty(start)) {
            params.put("start", start);
        }

        if (!TextUtils.isEmpty(end)) {
            params.put("end", end);
        }
        if (!TextUtils.isEmpty(people)) {
            params.put("people", people);
        }
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 请假同意，参数
     *
     * @param declare_id
     * @return
     */
    public static FunctionParams getDeclareAgree(String declare_id, String memo) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.DeclareAgree");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("declare_id", declare_id);
        // Without a memo, agreeing sends only declare_id besides the common fields.
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }

        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 请假拒绝，参数
     *
     * @param declare_id
     * @return
     */
    public static FunctionParams getDeclareRefuse(String declare_id, String memo) {
        FunctionParams functionParams = new FunctionParams();
        // This matches getDeclareAgree key for key and differs only in the remote function name.
        functionParams.setFuncationName("Declare.DeclareRefuse");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("declare_id", declare_id);
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 请假撤销，参数
     *
     * @param declare_id
     * @return
     */
    public static FunctionParams getDeclareRevoke(String declare_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.DeclareRevoke");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        // Revoking carries no memo, only the declaration id.
        params.put("declare_id", declare_id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 请假转交，参数
     *
     * @param declare_id
     * @return
     */
    public static FunctionParams getDeclareTransfer(String declare_id, String memo, String transfer_man) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.DeclareTransfer");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("declare_id", declare_id);
        // transfer_man is always put, even when null or empty; only memo is optional here.
        params.put("transfer_man", transfer_man);
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取请假详情
     *
     * @param declare_id
     * @return
     */
    public static FunctionParams getDeclareInfo(String declare_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.GetDeclareInfo");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("declare_id", declare_id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取抄送人分页
     * @param declare_id
     * @param page
     * @return
     */
    public static FunctionParams getDeclareCCDataByPage(String declare_id,int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Declare.GetDeclareCCDataByPage");
        HttpParams params = new HttpParams();
        params.put("token",Constants.TOKEN);
        params.put("identity",Constants.IDENTITY);
        params.put("declare_id",declare_id);
        // The page is an int here, whereas getDeclareList takes it as a String; both are sent
        // under the same key, page.
        params.put("page",page);
        functionParams.setParams(params);
        return functionParams;
    }


}
