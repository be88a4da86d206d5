/*
 * Sends requests to the TWO_CLASS_HOST server and queues downloads. The requestString overloads
 * first call setMd5Params, which stores a time cookie and adds a sign computed over the sorted
 * parameters plus the function name. They then POST to the host with that name appended. The
 * upload methods post the same way but without signing, and downloadFileList queues a GET through
 * a DownloadManager.
 */
package com.example.microcampus.http;

import android.widget.Toast;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 二分网络请求的Get或Post请求
 */
public class TwoClassOkGoHttp {
    // 签名时service参数的key
    private static final String Service_Key = "service";

    //string请求 通用
    public static void requestString(Object tag, String urlFunName, HttpParams params, StringDialogCallback mCallback) {
        // A null params is replaced so that setMd5Params has a map to write the sign into.
        if (params == null) {
            params = new HttpParams();
        }
        //添加sign内容
        setMd5Params(params, urlFunName);

        // The host string and the function name are joined with nothing between them, and the
        // signed params are sent as POST fields.
        PostRequest mPostRequest = OkGo.post(Constants.TWO_CLASS_HOST + urlFunName)
                .tag(tag)
                .params(params);

        mPostRequest.execute(mCallback);
    }

    //string请求 通用
    public static void requestString(Object tag, String urlFunName, HttpParams params, StringCallback mCallback) {
        if (params == null) {
            params = new HttpParams();
        }
        //添加sign内容
        setMd5Params(params, urlFunName);

        PostRequest mPostRequest = OkGo.post(Constants.TWO_CLASS_HOST + urlFunName)
                .tag(tag)
                .params(params);

        mPostRequest.execute(mCallback);
    }


    //string文件上传
    public static void uploadFileList(Object tag, String urlFunName, HttpParams params,
                                      StringCallback mCallback) {
        // Neither upload method calls setMd5Params, so no sign parameter or time cookie is added
        // here.
        if (params == null) {
            params = new HttpParams();
        }

        PostRequest mPostRequest = OkGo.post(Constants.TWO_CLASS_HOST + urlFunName)
                .tag(tag)
                .params(params);
        mPostRequest.execute(mCallback);
    }

    /**
     * 上传文件
     *
     * @param tag
     * @param urlFunName 方法名称
     * @param params     默认的参数
     * @param fileType   文件上传的对应的字段名
     * @param file       文件列表
     * @param mCallback
     */
    public static void uploadFileList(Object tag, String urlFunName, HttpParams params, String fileType, List<File> file,
                                      StringCallback mCallback) {
        if (params == null) {
            params = new HttpParams();
        }

        PostRequest mPostRequest = OkGo.post(Constants.TWO_CLASS_HOST + urlFunName)
                .tag(tag)
                .params(params);
        // Every file in the list is attached under the same field name, fileType, alongside the
        // plain params.
        mPostRequest.addFileParams(fileType, file).execute(mCallback);
    }

    /**
     * 文件下载 某个类里面应该只有一个DownloadManager
     *
     * @param manager
     * @param url     下载的url
     * @param params  请求参数
     * @param taskTag
     */
    public static void downloadFileList(DownloadManager manager, String url, HttpParams params,
                                        String taskTag) {
        if (params == null) {
            params = new HttpParams();
        }
        // 通过Url获取下载的任务，已存在则提示，否则添加下载任务
        if (manager.getDownloadInfo(url) != null) {
            Toast.makeText(App.getContext(), "任务已经在下载列表中", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The download is a GET with the params, saved into Constants.PATH_DOWNLOAD, and the
            // task is added with no listener.
            GetRequest getRequest = OkGo.get(url).params(params);
            manager.setTargetFolder(Constants.PATH_DOWNLOAD);
            manager.addTask(taskTag, url, getRequest, null);
        }
    }

    /**
     * 添加time cookie，并为参数生成sign签名
     */
    private static void setMd5Params(HttpParams oldParams, String urlFunName) {
        // The host is parsed so the time cookie can be scoped to its host name.
        HttpUrl httpUrl = HttpUrl.parse(Constants.TWO_CLASS_HOST);
        LogUtil.e("httpUrl", "httpUrl: " + httpUrl.toString());
        LogUtil.e("httpUrl", "httpUrl.host(): " + httpUrl.host());

        //设置添加自定义的cookie
        Cookie cookis = new Cookie.Builder()
                .name("time")
                .value(String.valueOf(System.currentTimeMillis() / 1000))
                .domain(httpUrl.host())
                .build();

        // The cookie holds the current time in whole seconds, for example 1234567890123 ms becomes
        // 1234567890. It is saved for the host even when signing is skipped below.
        CookieStore mCookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        List<Cookie> cookies = new ArrayList<>();
        cookies.add(cookis);
        mCookieStore.saveCookies(httpUrl, cookies);
        //先将service放入参数列表中，进行排序

        if (oldParams == null || oldParams.urlParamsMap == null) {
            return;
        }
        // The caller's map is changed in place and so gains the sign entry. Service is present
        // only while signing and is removed at the end, so the server gets sign but no service
        // field.
        LinkedHashMap<String, List<String>> finalParams = oldParams.urlParamsMap;
        List<String> serviceList = new ArrayList<>();
        serviceList.add(urlFunName);
        finalParams.put(Service_Key, serviceList);
        //进行md5排序
        Set<String> keys = finalParams.keySet();
        List<String> mKeyList = new ArrayList<>(keys);
        // Keys sort in case-sensitive String order, so uppercase keys come before lowercase ones.
        Collections.sort(mKeyList);
        LogUtil.e("setMd5Params", "mKeyList: " + mKeyList.toString());

        // The signed text is SC followed by each key's values in sorted key order, without the
        // keys themselves. For example, params a=[1] and b=[2,3] with function login give the keys
        // a, b, service and the text SC123login.
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append("SC");
        StringBuilder valueBuilder = new StringBuilder();
        for (String key : mKeyList) {
            valueBuilder.delete(0, valueBuilder.length());
            List<String> valuesList = finalParams.get(key);
            for (String value : valuesList) {
                valueBuilder.append(value);
            }
            signBuilder.append(valueBuilder.toString());
        }
        String signMd5 = MD5Utils.encode(signBuilder.toString());
        List<String> signList = new ArrayList<>();
        signList.add(signMd5);
        // A sign key that was already present was included in the signed text and is replaced
        // here.
        finalParams.put("sign", signList);

        //删除不需要的参数
        finalParams.remove(Service_Key);
    }
}
