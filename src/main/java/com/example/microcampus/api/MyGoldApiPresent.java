/*
 * Builds request descriptors for the user's résumé and for the GoldPanning posts feature. On the
 * résumé side it covers work history, the intended job and the selection lists. For posts it
 * covers details, the user's own post list, cancelling an application, taking a post down,
 * deleting, commenting, and adding or editing a post with images. Every method returns a new
 * FunctionParams holding the remote function name and an HttpParams that starts with
 * Constants.IDENTITY and Constants.TOKEN, both read at call time. The add-or-edit builders leave
 * the id key out entirely when the id is null or empty, and send it otherwise. AddGpInfo is the
 * one builder that mixes plain fields, a JSON string and uploaded files in one request.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 描述：我的黄金淘模块的网络请求
 * 包名：com.example.microcampus.api
 */
public class MyGoldApiPresent {
    /**
     * 新增或编辑工作经历（wh_id 为空时不传）
     * @param wh_id
     * @param company_name
     * @param work_name
     * @param salary
     * @param content
     * @return FunctionParams
     */
    public static FunctionParams EditWorkHistory(String wh_id, String company_name, String work_name, String salary, String content) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.EditWorkHistory");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        // TextUtils.isEmpty is true for both null and "", so either one produces a request with no
        // wh_id key. Any non-empty string, even whitespace, is sent.
        if (!TextUtils.isEmpty(wh_id)){
            mParams.put("wh_id",wh_id);
        }
        // The remaining fields are always put, whether or not wh_id was.
        mParams.put("company_name",company_name);
        mParams.put("work_name",work_name);
        mParams.put("salary",salary);
        mParams.put("content",content);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 获取个人简历
     * @return FunctionParams
     */
    public static FunctionParams GetResume() {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.GetResume");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 获取区域等
     * @return FunctionParams
     */
    public static FunctionParams GetResumeSelect(){
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.GetResumeSelect");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        // type is one comma-separated string that asks for three lists at once; GetAreatype calls
        // the same function with only "areatype".
        mParams.put("type","areatype,resumework,parttime");
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 删除工作经历
     * @param whid
     * @return FunctionParams
     */
    public static FunctionParams DelWorkHistory(String whid) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.DelWorkHistory");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        // whid is put without an emptiness check, unlike the wh_id handling in EditWorkHistory.
        mParams.put("wh_id",whid);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 修改简历 意向工作
     * @param work_type
     * @param area
     * @param work_category
     * @param position
     * @param salary
     * @return FunctionParams
     */
    public static FunctionParams EditResume(String work_type, String area, String work_category, String position, String salary) {

        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.EditResume");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("work_type",work_type);
        // The area argument goes out under "area_type", the same key AddGpInfo uses.
        mParams.put("area_type",area);
        mParams.put("work_category",work_category);
        mParams.put("position",position);
        mParams.put("salary",salary);
        mFunctionParams.setParams(mParams);

        return mFunctionParams;

    }

    /**
     * 获取淘宝详情
     * @param gp_type
     * @param GoldpanningId
     * @param is_self
     * @return FunctionParams
     */
    public static FunctionParams GetGpInfo(String gp_type, String GoldpanningId, int is_self) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.GetGpInfo");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        // The GoldpanningId argument is sent as "gp_id", and is_self is an int put as given.
        mParams.put("gp_id",GoldpanningId);
        mParams.put("is_self",is_self);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 获取我发布的列表 我的黄金淘模块
     * @param gp_type
     * @param page
     * @return FunctionParams
     */
    public static FunctionParams GetSelfGpList(String gp_type, int page) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.GetSelfGpList");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        mParams.put("page",page);
        mFunctionParams.setParams(mParams);

        return mFunctionParams;
    }

    /**
     * 取消报名
     * @param gp_type
     * @param gp_id
     * @return FunctionParams
     */
    public static FunctionParams CancelGpApply(String gp_type, String gp_id){
        FunctionParams mFunctionParams = new FunctionParams();
        // CancelGpApply, OffGpInfo and DelGpInfo build identical parameter sets (identity, token,
        // gp_type, gp_id). They differ only in function name, so the function name alone selects
        // the action.
        mFunctionParams.setFuncationName("GoldPanning.CancelGpApply");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        mParams.put("gp_id",gp_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 下架
     * @param gp_type
     * @param gp_id
     * @return FunctionParams
     */
    public static FunctionParams OffGpInfo(String gp_type, String gp_id) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.OffGpInfo");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        mParams.put("gp_id",gp_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 删除
     * @param gp_type
     * @param gp_id
     * @return FunctionParams
     */
    public static FunctionParams DelGpInfo(String gp_type, String gp_id) {

        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.DelGpInfo");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        mParams.put("gp_id",gp_id);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 评论或者回复
     * @param gp_type
     * @param goldPanningId
     * @param content
     * @return FunctionParams
     */
    public static FunctionParams AddGpComment(String gp_type, String goldPanningId, String content) {

        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.AddGpComment");
        HttpParams mParams = new HttpParams();
        mParams.put("identity", Constants.IDENTITY);
        mParams.put("token", Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        // goldPanningId is sent as "gp_id". This one request covers both a new comment and a
        // reply; it has no separate field for a reply target.
        mParams.put("gp_id",goldPanningId);
        mParams.put("content",content);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 获取区域
     * @return FunctionParams
     */
    public static FunctionParams GetAreatype(){
        FunctionParams mFunctionParams = new FunctionParams();
        // Calls the same function as GetResumeSelect, narrowed to the single "areatype" list.
        mFunctionParams.setFuncationName("User.GetResumeSelect");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("type","areatype");
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 新增或编辑
     * @param gp_type       类型
     * @param goldpanningId 黄金淘id   新增:空 编辑:id
     * @param infoEntity    数据
     * @param imgPaths      所选图片
     * @return FunctionParams
     */
    public static FunctionParams AddGpInfo(String gp_type, String goldpanningId, GoldPanningInfoEntity infoEntity,List<LocalMedia> imgPaths) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("GoldPanning.AddGpInfo");
        HttpParams mParams = new HttpParams();
        mParams.put("identity",Constants.IDENTITY);
        mParams.put("token",Constants.TOKEN);
        mParams.put("gp_type",gp_type);
        // TextUtils.isEmpty covers both null and "", so a new post built with either value sends
        // no gp_id key.
        if (!TextUtils.isEmpty(goldpanningId)){
            mParams.put("gp_id",goldpanningId);
        }
        // infoEntity is dereferenced without a null check, so it must be non-null; each getter's
        // value is put as returned.
        mParams.put("area_type",infoEntity.getArea_type());
        mParams.put("title",infoEntity.getTitle());
        mParams.put("style_id",infoEntity.getStyle_id());
        mParams.put("content",infoEntity.getContent());
        mParams.put("address_to",infoEntity.getAddress_to());
        mParams.put("address_to_lng",infoEntity.getAddress_to_lng());
        mParams.put("address_to_lat",infoEntity.getAddress_to_lat());
        mParams.put("end_date",infoEntity.getEnd_date());
        mParams.put("num",infoEntity.getNum());
        mParams.put("unit",infoEntity.getUnit());
        mParams.put("amount",infoEntity.getAmount());
        // Images the post already has travel as one JSON string, built by fastjson from getImg(),
        // and are kept apart from the new files put below.
        mParams.put("old_img",JSON.toJSONString(infoEntity.getImg()));
        // img_num is always present. A null list sends 0, an empty list also sends 0 through
        // size(), and otherwise it matches the count of numbered files.
        if (imgPaths!=null){
            mParams.put("img_num",imgPaths.size());
            for (int i=0;i<imgPaths.size();i++){
                if (imgPaths.get(i).isCompressed()){
                    // Files are keyed img_1 to img_n in list order, using the compressed path when
                    // isCompressed is true. For two images, img_num is 2 and the keys are img_1
                    // and img_2.
                    mParams.put("img_"+(i+1),new File(imgPaths.get(i).getCompressPath()));
                }else {
                    mParams.put("img_"+(i+1),new File(imgPaths.get(i).getPath()));
                }
            }
        }else {
            mParams.put("img_num",0);
        }
        // mobile is optional: it is put only when the entity's value is non-empty, so a blank
        // number is left out rather than sent empty.
        if (!TextUtils.isEmpty(infoEntity.getMobile())){
            mParams.put("mobile",infoEntity.getMobile());
        }
        mFunctionParams.setParams(mParams);

        return mFunctionParams;
    }


}
