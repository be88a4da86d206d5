/*
 * Builds and sends the backend POST requests and the file downloads through OkGo. requestString
 * resolves the address with getUrl. setMd5Params then stores a time cookie for the host and adds a
 * sign parameter computed from the sorted parameter values. Only after that is the request posted,
 * with the caller's tag and callback. The params object passed in is changed in place and gains
 * sign.
 */
package com.example.microcampus.http;

import android.widget.Toast;

import com.example.microcampus.App;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.HostUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.download.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 主接口的Get或Post请求（与 TwoClassOkGoHttp 相同，地址取 HostUtil.getHost()）
 */
public class OkGoHttp {
    // 签名时service参数的key
    private static final String Service_Key = "service";

    /**
     * 接口地址：方法名前加主接口地址；已经是完整地址的（教务、心理等模块的方法名带着各自的
     * 地址，如 "https://host/?service=Education.Index"）原样使用。
     */
    private static String getUrl(String urlFunName) {
        return urlFunName.startsWith("http") ? urlFunName : HostUtil.getHost() + urlFunName;
    }

    //string请求 通用（StringDialogCallback 也走这里）
    public static void requestString(Object tag, String urlFunName, HttpParams params, StringCallback mCallback) {
        if (params == null) {
            params = new HttpParams();
        }
        String url = getUrl(urlFunName);
        //添加sign内容，service 为 "service=" 之后的方法名
        setMd5Params(params, url, urlFunName.substring(urlFunName.lastIndexOf('=') + 1));

        // The caller's tag is attached, so the request is linked to the Activity, Context or
        // Fragment that sent it.
        PostRequest mPostRequest = OkGo.post(url)
                .tag(tag)
                .params(params);
        mPostRequest.execute(mCallback);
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
        // params is replaced when null, but it goes unused if the task already exists, because
        // then only a toast is shown.
        if (params == null) {
            params = new HttpParams();
        }
        // 通过Url获取下载的任务，已存在则提示，否则添加下载任务
        if (manager.getDownloadInfo(url) != null) {
            // A URL the manager already knows is not added again. The toast uses the application
            // context, so no Activity is needed.
            Toast.makeText(App.getContext(), "任务已经在下载列表中", Toast.LENGTH_SHORT)
                    .show();
        } else {
            GetRequest getRequest = OkGo.get(url).params(params);
            // The target folder is set on the manager before each task is added, so every task
            // added here goes to Constants.PATH_DOWNLOAD.
            manager.setTargetFolder(Constants.PATH_DOWNLOAD);
            manager.addTask(taskTag, url, getRequest, null);
        }
    }

    /**
     * 添加time cookie，并为参数生成sign签名（规则同 TwoClassOkGoHttp）
     */
    private static void setMd5Params(HttpParams oldParams, String url, String service) {
        // HttpUrl.parse returns null for a URL it cannot parse. Then no cookie is stored, but
        // signing still runs.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            //设置添加自定义的cookie
            Cookie cookie = new Cookie.Builder()
                    .name("time")
                    .value(String.valueOf(System.currentTimeMillis() / 1000))
                    .domain(httpUrl.host())
                    .build();
            // The cookie holds the current time in whole seconds. It is saved for this host in
            // OkGo's cookie store before the request is built, so the request can carry it.
            CookieStore mCookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
            List<Cookie> cookies = new ArrayList<>();
            cookies.add(cookie);
            mCookieStore.saveCookies(httpUrl, cookies);
        }

        // With no URL parameter map there is nothing to sign, and the request goes out without
        // sign.
        if (oldParams.urlParamsMap == null) {
            return;
        }
        //先将service放入参数列表中，进行排序
        LinkedHashMap<String, List<String>> finalParams = oldParams.urlParamsMap;
        List<String> serviceList = new ArrayList<>();
        serviceList.add(service);
        // service is added only to compute sign and is removed at the end, so it is hashed but
        // never sent.
        finalParams.put(Service_Key, serviceList);
        List<String> mKeyList = new ArrayList<>(finalParams.keySet());
        // Keys are sorted in natural string order. Each key's values are appended in stored order
        // with no separators, after the prefix "SC". Example: a=2 and b=1 with service X give the
        // keys a, b, service and the text "SC21X".
        Collections.sort(mKeyList);

        StringBuilder signBuilder = new StringBuilder("SC");
        for (String key : mKeyList) {
            for (String value : finalParams.get(key)) {
                signBuilder.append(value);
            }
        }
        List<String> signList = new ArrayList<>();
        signList.add(MD5Utils.encode(signBuilder.toString()));
        // sign is added after the text is built, so it is not part of its own input.
        finalParams.put("sign", signList);

        //删除不需要的参数
        finalParams.remove(Service_Key);
    }
}
