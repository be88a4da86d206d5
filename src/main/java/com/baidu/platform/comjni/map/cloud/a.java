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
 * Cloud search client: each request stores its kind in requestType, builds a token/signed URL and
 * dispatches the async GET; the response or error is routed to the CloudListener held in listener,
 * with listener access under lock a.
 */
public class a implements ICloudCenter {
    protected final Lock a = new ReentrantLock();

    private CloudListener listener;

    private int requestType;

    private boolean withToken = true;

    private boolean withSign = true;

    private AsyncHttpClient httpClient = new AsyncHttpClient();

    Handler g = new Handler(Looper.getMainLooper());

    String h;

    /**
     * Reports a failure with an empty result for the request kind in requestType; any other value
     * of requestType reports nothing.
     */
    private void notifyFailure(int status) {
        CloudSearchResult searchResult;
        DetailSearchResult detailResult;
        CloudRgcResult rgcResult;
        switch (requestType) {
            case 10001:
                searchResult = new CloudSearchResult();
                a.lock();
                try {
                    listener.onGetSearchResult(searchResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10002:
                detailResult = new DetailSearchResult();
                a.lock();
                try {
                    listener.onGetDetailSearchResult(detailResult, status);
                } finally {
                    a.unlock();
                }
                break;
            case 10003:
                rgcResult = new CloudRgcResult();
                a.lock();
                try {
                    listener.onGetCloudRgcResult(rgcResult, status);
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
    private boolean send(String url) {
        if (null == url) {
            return false;
        }

        httpClient.get(url,new b(this));

        return true;

    }

    /**
     * Appends token (only when withToken is set), phone info and, when withSign is set, a sign
     * computed over the whole query built so far; the sign must come last because it covers every
     * earlier parameter. Empty or null input returns null with no callback.
     */
    private String buildUrl(String oUrl) {
        if (oUrl == null || oUrl.equals("")) {
            return null;
        }
        String token = HttpClient.getAuthToken();
        if (token == null) {
            // A missing auth token is reported to the listener as status -4 before returning null.
            notifyFailure(-4);
            return null;
        }
        String url = oUrl;
        if (withToken) {
            String encodeToken = AppMD5.encodeUrlParamsValue(token);
            url += "&token=" + encodeToken;
        }
        url += HttpClient.getPhoneInfo();
        if (withSign) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            String EncodedParams = builder.build().getEncodedQuery();
            String sign = AppMD5.getSignMD5String(EncodedParams);
            url += "&sign=" + sign;
        }
        return url;
    }

    /**
     * Parses the response body and delivers it to the listener according to requestType; malformed
     * JSON is dropped with no callback at all.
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
        switch (requestType) {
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
                    listener.onGetSearchResult(result, result.status);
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
                    listener.onGetDetailSearchResult(detailSearchResult,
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
                    listener.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                } finally {
                    a.unlock();
                }
                break;
        }
    }

    @Override
    public void a(CloudListener listener) {
        a.lock();
        this.listener = listener;
        a.unlock();
    }

    @Override
    public boolean a(String searchUrl) {
        // requestType is shared state, so a second request started before the first response
        // returns changes how that first response is routed.
        requestType = 10001;
        withToken = false;
        return send(buildUrl(searchUrl));
    }

    @Override
    public boolean b(String url) {
        requestType = 10002;
        withToken = false;
        return send(buildUrl(url));
    }

    @Override
    public boolean c(String url) {
        requestType = 10003;
        // Only reverse geocoding sends the token; the two searches clear withToken so their URLs
        // omit it.
        withToken = true; // rgc时候token有效
        return send(buildUrl(url));
    }

}
