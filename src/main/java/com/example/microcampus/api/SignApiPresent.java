/*
 * Static factories that each build a FunctionParams pairing one "SignIn." server function name
 * with an OkGo HttpParams set for the sign-in feature. Every method starts the set with identity
 * and token read from Constants at call time, then adds fields taken from its arguments, mostly
 * from a SignEntity. Nothing is cached between calls and no call order is required. Each call
 * returns a fresh object that the caller hands on for sending.
 */
package com.example.microcampus.api;

import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.utils.WifiUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class SignApiPresent {

    /**
     * 获取签到数据 SignIn.GetSignInData
     */
    public static FunctionParams GetSignInData(int page, LatLng location, List<String> beaconList) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetSignInData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        // A missing location still sends both coordinate keys, with empty values, so the request
        // always carries longitude and latitude.
        if(null!=location){
            httpParams.put("longitude", location.longitude);
            httpParams.put("latitude", location.latitude);
        }else{
            httpParams.put("longitude", "");
            httpParams.put("latitude", "");
        }
        // 蓝牙列表以逗号拼接
        String listStr = "";
        if(null!=beaconList){
            for (int i = 0; i < beaconList.size(); i++) {
                // The first entry is taken as is and later ones get a leading comma, so
                // ["a","b","c"] gives "a,b,c" with no separator at either end.
                if (i == 0) {
                    listStr = beaconList.get(i);
                } else {
                    listStr += "," + beaconList.get(i);
                }
            }
            httpParams.put("bluetooth", listStr);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 添加活动方法
     */
    public static FunctionParams addSignInData(SignEntity signEntity) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.addSignInData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Every field is read straight from signEntity, so a null entity throws
        // NullPointerException before any params are returned.
        httpParams.put("sign_in_type", signEntity.getSign_in_type());
        httpParams.put("activity_type", signEntity.getActivity_type());
        httpParams.put("id", signEntity.getId());
        httpParams.put("course_id", signEntity.getCourse_id());
        httpParams.put("sign_in_start", signEntity.getSign_in_start());
        httpParams.put("sign_in_end", signEntity.getSign_in_end());
        httpParams.put("longitude", signEntity.getLongitude());
        httpParams.put("latitude", signEntity.getLatitude());
        httpParams.put("is_my",signEntity.getIs_my());
        // The crc and wl values are fetched from WifiUtil while the params are built, so they
        // reflect the Wi-Fi state at that moment rather than when the request goes out.
        httpParams.put("crc", WifiUtil.getBSSIDWithAES());
        httpParams.put("wl", WifiUtil.getPowerListBSSIDWithAES());
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取正在签到的人员
     */
    public static FunctionParams getSignInUser(SignEntity signEntity,int searchType, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.getSignInUser");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("sign_in_type", signEntity.getSign_in_type());
        httpParams.put("id", signEntity.getId());
        httpParams.put("search_type", searchType);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 发起签到活动
     */
    public static FunctionParams addActivitySignIn(SignEntity signEntity,String date,int length,String ids) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.addActivitySignIn");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("activity_type", signEntity.getActivity_type());
        // The entity's sign-in type is sent under the key check_type, the length argument under
        // is_message and the sign radius under range, so a server-side key maps to a differently
        // named field.
        httpParams.put("check_type", signEntity.getSign_in_type());
        httpParams.put("name", signEntity.getName());
        httpParams.put("start_date", date);
        httpParams.put("sign_in_start", signEntity.getSign_in_start());
        httpParams.put("sign_in_end", signEntity.getSign_in_end());
        httpParams.put("longitude", signEntity.getLongitude());
        httpParams.put("latitude", signEntity.getLatitude());
        httpParams.put("address", signEntity.getAddress());
        httpParams.put("is_message", length);
        // ids is passed through as one string, so any joining of several users must already be
        // done by the caller.
        httpParams.put("userArrayStr", ids);
        httpParams.put("range", signEntity.getSign_radius());
        params.setParams(httpParams);
        return params;
    }


    /**
     * 获取默认搜索班级
     */
    public static FunctionParams getDefaultSearchClass() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.getDefaultSearchClass");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 关闭签到方法
     *
     * @param signEntity id
     */
    public static FunctionParams closeSignIn(SignEntity signEntity) {
        // Only the entity's id is sent, so any entity with the right id is enough to close that
        // sign-in.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.closeSignIn");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", signEntity.getId());
        params.setParams(httpParams);
        return params;
    }


    /**
     * 搜索方法
     *
     * @param signEntity   sign_in_type  activity_type  sign_in_start  sign_in_end
     */
    public static FunctionParams searchSignInData(SignEntity signEntity,int page,String ids,String depart,int identity) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.searchSignInData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("sign_in_type", signEntity.getSign_in_type());
        httpParams.put("activity_type", signEntity.getActivity_type());
        // The entity's sign_in_start and sign_in_end are sent as startTime and endTime, the depart
        // argument goes under id, and the identity argument goes under search_type. The identity
        // key itself always carries Constants.IDENTITY.
        httpParams.put("startTime", signEntity.getSign_in_start());
        httpParams.put("endTime", signEntity.getSign_in_end());
        httpParams.put("userArrayStr", ids);
        httpParams.put("id", depart);
        httpParams.put("search_type", identity);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 获取签到活动
     *
     * @param signEntity   sign_in_type  startTime  endTime
     */
    public static FunctionParams getCourseActivityList(SignEntity signEntity,String keys,int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.getCourseActivityList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("sign_in_type", signEntity.getSign_in_type());
        // The same time-field renaming as in searchSignInData applies, so both searches read their
        // time range from the entity's start and end fields.
        httpParams.put("startTime", signEntity.getSign_in_start());
        httpParams.put("endTime", signEntity.getSign_in_end());
        httpParams.put("keyword",keys);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取二维码签到内容
     */
    public static FunctionParams getSignQRCodeContent() {
        FunctionParams params = new FunctionParams();
        // The server function name is getQRCode, which differs from this method's name, so
        // searching for the method name will not find the remote call.
        params.setFuncationName("SignIn.getQRCode");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


}
