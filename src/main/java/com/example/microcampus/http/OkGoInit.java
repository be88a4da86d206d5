/*
 * Sets up the shared OkGo HTTP client at application start and lets later code attach headers that
 * go out with every request. ininOkGo must run before any request, because it calls OkGo.init and
 * only then configures the instance that addHeaderValue also changes.
 */
package com.example.microcampus.http;

import android.app.Application;

import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.MatchUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;

/**
 * OkGo的Http协议的请求初始化,在Application中调用
 */
public class OkGoInit {
    public static final String Token_Key = "XTOKEN";
    public static final String Host_Key = "XWXY";

    /**
     * 使用OKGo时调用
     *
     * @param context
     */
    public static void ininOkGo(Application context) {
        // This must come first, because the getInstance() configuration below needs a client that
        // is already initialised with the application.
        OkGo.init(context);
        //修改默认的UserAgent 为后面加上屏幕类型
        HttpHeaders.setUserAgent(HttpHeaders.getUserAgent() + ";" + MatchUtil.getScreenMatchNumber());
        try {
            // Both branches set 60000 ms (60 s) timeouts, no caching and a persistent cookie
            // store. Only the debug branch also turns on OkGo logging under the tag OkGoHttp.
            if (Constants.DEBUG) {
                //设置缓存模式
                OkGo.getInstance().debug("OkGoHttp")//会debug时有效
                        .setConnectTimeout(60000)               //全局的连接超时时间
                        .setReadTimeOut(60000)                  //全局的读取超时时间
                        .setWriteTimeOut(60000)                 //全局的写入超时时间
                        .setCacheMode(CacheMode.NO_CACHE)       //设置缓存模式
                        .setCacheTime(-1)                       //设置缓存保存时间
                        .setCookieStore(new PersistentCookieStore());
            } else {
                //设置缓存模式
                OkGo.getInstance()
                        .setConnectTimeout(60000)               //全局的连接超时时间
                        .setReadTimeOut(60000)                  //全局的读取超时时间
                        .setWriteTimeOut(60000)                 //全局的写入超时时间
                        .setCacheMode(CacheMode.NO_CACHE)       //设置缓存模式
                        .setCacheTime(-1)                       //设置缓存保存时间
                        .setCookieStore(new PersistentCookieStore());
            }
        } catch (Exception e) {
            // A failure here is only printed, so startup goes on with the settings applied before
            // the exception, including the changed user agent.
            e.printStackTrace();
        }
    }

    /**
     * Registers the pair as a common header on the shared client, so requests made after this call
     * send it.
     */
    public static void addHeaderValue(String key, String value) {
        HttpHeaders headers = new HttpHeaders(key, value);
        OkGo.getInstance().addCommonHeaders(headers);
    }
}
