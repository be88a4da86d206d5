package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud search client: each request stores its kind in b, builds a token/signed URL and dispatches
 * the async GET; the response or error is routed to the CloudListener held in c, with listener
 * access under lock a.
 */
public class a implements ICloudCenter {
    protected final Lock a = new ReentrantLock();

    private CloudListener c;

    private int b;

    private boolean d = true;

    private boolean e = true;

    private AsyncHttpClient f = new AsyncHttpClient();

    Handler g = new Handler(Looper.getMainLooper());

    String h;

    /**
     * Reports a failure with an empty result for the request kind in b; any other value of b
     * reports nothing.
     */
    private void a(int status) {
        CloudSearchResult searchResult;
        DetailSearchResult detailResult;
        CloudRgcResult rgcResult;
        switch (b) {
            case 10001:
                searchResult = new CloudSearchResult();
                a.lock();
                try {
                    c.onGetSearchResult(searchResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                detailResult = new DetailSearchResult();
                a.lock();
                try {
                    c.onGetDetailSearchResult(detailResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                rgcResult = new CloudRgcResult();
                a.lock();
                try {
                    c.onGetCloudRgcResult(rgcResult, status);
                } finally {
                    a.unlock();
                }
                break;
        }
    }

    /**
     * True only when called on the main looper's thread.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns false without sending when URL building failed (null), so callers learn the request
     * never left.
     */
    private boolean d(String url) {
        if (null == url) {
            return false;
        }

        f.get(url,new b(this));

        return true;

    }

    /**
     * Appends token (only when d is set), phone info and, when e is set, a sign computed over the
     * whole query built so far; the sign must come last because it covers every earlier parameter.
     * Empty or null input returns null with no callback.
     */
    private String e(String oUrl) {
        if (oUrl == null || oUrl.equals("")) {
            return null;
        }
        String token = HttpClient.getAuthToken();
        if (token == null) {
            // A missing auth token is reported to the listener as status -4 before returning null.
            a(-4);
            return null;
        }
        String url = oUrl;
        if (d) {
            String encodeToken = AppMD5.encodeUrlParamsValue(token);
            url += "&token=" + encodeToken;
        }
        url += HttpClient.getPhoneInfo();
        if (e) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            String EncodedParams = builder.build().getEncodedQuery();
            String sign = AppMD5.getSignMD5String(EncodedParams);
            url += "&sign=" + sign;
        }
        return url;
    }

    /**
     * Parses the response body and delivers it to the listener according to b; malformed JSON is
     * dropped with no callback at all.
     */
    final void f(String responseBody) {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(responseBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        CloudSearchResult result;
        DetailSearchResult detailSearchResult;
        CloudRgcResult cloudRgcResult;
        switch (b) {
            case 10001:
                result = new CloudSearchResult();
                try {
                    // A parse failure is only logged; the listener still receives the partially
                    // filled result and its status.
                    result.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetSearchResult(result, result.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetDetailSearchResult(detailSearchResult,
                            detailSearchResult.status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                cloudRgcResult = new CloudRgcResult();
                try {
                    cloudRgcResult.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a.lock();
                try {
                    c.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                } finally {
                    a.unlock();
                }
                break;
        }
    }

    @Override
    public void a(CloudListener listener) {
        a.lock();
        this.c = listener;
        a.unlock();
    }

    @Override
    public boolean a(String searchUrl) {
        // b is shared state, so a second request started before the first response returns changes
        // how that first response is routed.
        b = 10001;
        d = false;
        return d(e(searchUrl));
    }

    @Override
    public boolean b(String url) {
        b = 10002;
        d = false;
        return d(e(url));
    }

    @Override
    public boolean c(String url) {
        b = 10003;
        // Only reverse geocoding sends the token; the two searches clear d so their URLs omit it.
        d = true; // rgc时候token有效
        return d(e(url));
    }

}
