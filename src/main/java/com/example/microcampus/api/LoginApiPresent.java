/*
 * Builds the request descriptors for the login and account-recovery screens. Each static method
 * creates a new FunctionParams, sets the remote function name, fills an OkGo HttpParams with the
 * form fields and attaches it. Nothing is sent here, and methods share no state, so every call
 * returns a fresh, independent object. None of these methods reads Constants.IDENTITY or
 * Constants.TOKEN; getMobileVerifyCode takes token and identity as arguments instead. Passwords
 * pass through MD5Utils.string2MD5 before they are put, both at login and at password change.
 */
package com.example.microcampus.api;

import android.content.Context;

import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.utils.ScreenUtil;
import com.lzy.okgo.model.HttpParams;

/**
 * 描述：登录模块网络请求
 * 包名：com.example.microcampus.api
 */
public class LoginApiPresent {

    /**
     * 启动广告
     *
     * @param schoolId 学校id
     * @return FunctionParams
     */
    public static FunctionParams getWelAdParams(String schoolId) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("Home.GetBootAd");
        HttpParams mParams = new HttpParams();
        // Only the school id is sent, with no token or identity, so this request needs no session
        // values.
        mParams.put("school_id", schoolId);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 登录
     *
     * @param Context
     * @param id
     * @param psw     密码
     * @return FunctionParams
     */
    public static FunctionParams loginParams(Context Context, String id, String psw) {
        FunctionParams mFunctionParams = new FunctionParams();
        HttpParams mParams = new HttpParams();
        mFunctionParams.setFuncationName("User.login");
        mParams.put("account", id);
        // The raw password never enters the params; only its string2MD5 digest is put under
        // "password". changeUserPasswordFirst applies the same digest, so a password set there is
        // sent in the same form this login uses.
        mParams.put("password", MD5Utils.string2MD5(psw));
        // The device fields are read from ScreenUtil when the method runs. Only app_version needs
        // the passed Context.
        mParams.put("mobile_flag", ScreenUtil.getimei());
        mParams.put("mobile_model", ScreenUtil.getmtype());
        mParams.put("app_version", ScreenUtil.getAppVersionName(Context));
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 获取学校列表
     *
     * @return FunctionParams
     */
    public static FunctionParams getSchoolListParams() {
        FunctionParams mFunctionParams = new FunctionParams();
        // Only the function name is set; setParams is never called here, so this method attaches
        // no HttpParams.
        mFunctionParams.setFuncationName("User.getSchoolData");
        return mFunctionParams;
    }

    /**
     * 验证用户状态
     * @param account   学号或工号
     * @param name      真实姓名
     * @param schoolId  学校id
     * @param isSchool  是否时学校的 （0：企业 1：学校）
     * @return FunctionParams
     */
    public static FunctionParams checkUserActiveParams(String account, String name, String schoolId, String isSchool) {
        FunctionParams mFunctionParams = new FunctionParams();
        HttpParams mParams = new HttpParams();
        mFunctionParams.setFuncationName("User.checkUserActive");
        mParams.put("account",account);
        mParams.put("name", name);
        mParams.put("school_id", schoolId);
        // All four fields are put unconditionally. The key names school_id and is_school are the
        // same ones getMobileVerifyCode and userBindMobile use.
        mParams.put("is_school", isSchool);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }

    /**
     * 手机获取验证码
     * @param mobile     手机号码
     * @param checkType  验证码检测类型 （0:修改密码短信验证码 1:修改手机短信验证码）
     * @param account    学号或工号（修改密码需传）
     * @param schoolId   学校id （修改密码需传）
     * @param isSchool   是否时学校的 （0：企业 1：学校）（修改密码需传）
     * @param token      用户认证码
     * @param identity   用户id
     * @return FunctionParams
     */
    public static FunctionParams getMobileVerifyCode(String mobile,String checkType,String account,String schoolId,String isSchool,String token,int identity) {
        FunctionParams mFunctionParams = new FunctionParams();
        HttpParams mParams = new HttpParams();
        mFunctionParams.setFuncationName("User.GetMobileVerifyCode");
        mParams.put("mobile",mobile);
        mParams.put("check_type", checkType);
        // The method does not branch on checkType, so account, school_id and is_school are always
        // put, whatever their values, for both verification types.
        mParams.put("account", account);
        mParams.put("school_id", schoolId);
        mParams.put("is_school", isSchool);
        mParams.put("token", token);
        // token and identity come from the arguments rather than from Constants, so the caller
        // decides which session values go out with this request.
        mParams.put("identity", identity);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }
    /**
     * 用户绑定手机
     * @param account   学号或工号
     * @param mobile    电话号码
     * @param schoolId  学校id
     * @param isSchool  是否是学校（0：企业 1：学校）
     * @param code      验证码
     * @param idCard    身份证号
     * @return FunctionParams
     */
    public static FunctionParams userBindMobile(String account, String mobile, String schoolId, String isSchool, String code,String idCard) {
        FunctionParams mFunctionParams = new FunctionParams();
        HttpParams mParams = new HttpParams();
        mFunctionParams.setFuncationName("User.UserBindMobile");
        mParams.put("account", account);
        mParams.put("mobile", mobile);
        mParams.put("school_id",schoolId);
        mParams.put("is_school", isSchool);
        mParams.put("code", code);
        // id_card is put as given, with no format check or masking in this method.
        mParams.put("id_card", idCard);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 密码找回
     * @param sn        用户secrit_no（用验证用户状态接口获取）
     * @param mobile    电话号码
     * @param code      验证码
     * @return FunctionParams
     */
    public static FunctionParams FindUserPassword(String sn,String mobile,String code) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.FindUserPassword");
        HttpParams mParams = new HttpParams();
        mParams.put("code", code);
        // The sn argument goes out under the key "sn", the same key changeUserPasswordFirst uses
        // for its secrecy_no argument.
        mParams.put("sn", sn);
        mParams.put("mobile", mobile);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;
    }


    /**
     * 修改用户登录密码(找回密码接口返回 用户重新设密码)
     * @param passWord
     * @param confirmPwd
     * @param secrecy_no
     * @param mobile
     * @return FunctionParams
     */
    public static FunctionParams changeUserPasswordFirst(String passWord, String confirmPwd, String secrecy_no, String mobile) {
        FunctionParams mFunctionParams = new FunctionParams();
        mFunctionParams.setFuncationName("User.changeUserPassword");
        HttpParams mParams = new HttpParams();
        // Both entries are digested separately, so any comparison of password with secPassword
        // sees two hashes; equal inputs still give equal digests.
        mParams.put("password", MD5Utils.string2MD5(passWord));
        mParams.put("secPassword", MD5Utils.string2MD5(confirmPwd));
        mParams.put("sn", secrecy_no);
        mParams.put("mobile", mobile);
        mFunctionParams.setParams(mParams);
        return mFunctionParams;

    }



}
