/*
 * Sends the ad-click records stored in ClickAdsDB to the server as one JSON array, gated by a
 * 24-hour interval. The rows are deleted only after the server answers with ret "1". At that point
 * the upload time is set in Constants.TIME_CLICKAD and saved with GetData, which feeds the
 * interval check on later calls.
 */
package com.example.microcampus.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.entity.ClickADDBEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;

import java.util.List;

public class UploadUtils {

    // 批量上报广告点击数据
    public static void uploadClickAdNumData(final Context context) {
        // Runs before the query, so whatever this update does with the current USER_ID and
        // IDENTITY is included in the rows read next. IDENTITY is passed as a string, so 0 becomes
        // "0".
        ClickAdsDB.getClickAdsDB(context).updateClickAdDBData(Constants.USER_ID, Constants.IDENTITY + "");

        List<ClickADDBEntity> adDBEntities = ClickAdsDB.getClickAdsDB(context).queryClickAdDBData();
        // Times are in whole seconds. For example, if TIME_CLICKAD was set 90000 seconds ago, the
        // difference is 90000, which exceeds 86400, so the upload proceeds. At 3600 it waits.
        LogUtil.e("时间差-->", (System.currentTimeMillis()/1000 - Constants.TIME_CLICKAD)+"");
        if (adDBEntities != null && adDBEntities.size()>0){
            LogUtil.e("数据-->", JSON.toJSONString(adDBEntities));
        }else {
            LogUtil.e("没有数据-->", "暂无数据");
        }

        // 有数据且距上次上报超过24小时才上报服务器
        if (adDBEntities != null && adDBEntities.size() > 0 && (System.currentTimeMillis()/1000 - Constants.TIME_CLICKAD) > (24*60*60)){
            // 24*60*60 is 86400 seconds, and the comparison is strict, so a gap of exactly 86400
            // does not upload. The list is serialized again here for the request body.
            FunctionParams params = ApiPresent.saveAdScanInfo(JSON.toJSONString(adDBEntities));
            HttpPost.getStringData(context, params, new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String result) {
                    // A null result or any ret other than "1" skips deletion, so the same rows are
                    // sent again on a later call.
                    ToastEntity adsSaveEntity = FastJsonTo.StringToObject(context, result, ToastEntity.class);
                    if (adsSaveEntity != null) {
                        if ("1".equals(adsSaveEntity.getRet())) {
                            // Deleting only on confirmed success keeps unsent clicks in the
                            // database.
                            ClickAdsDB.getClickAdsDB(context).deleteData();

                            // Set in memory and saved under TIME_CLICKAD_KEY, which restarts the
                            // 24-hour gate from now.
                            Constants.TIME_CLICKAD = (System.currentTimeMillis()/1000);
                            GetData.save(context, Constants.TIME_CLICKAD_KEY, Constants.TIME_CLICKAD);
                        }
                    }
                }

                @Override
                public void fail(String result) {
                    // Failure only logs. TIME_CLICKAD stays unchanged, so the next call retries as
                    // soon as rows exist and the gate passes.
                    LogUtil.e("uploadClickAdNumData-->", result);
                }
            });
        }
    }
}
