package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): holds the one OkHttp 3 client with its timeouts,
 * the common headers and the cookie store, starts GET/POST requests, delivers their results on
 * the main looper and cancels them by tag. Nothing is cached (only NO_CACHE exists).
 */
public class OkGo {
    private static OkGo instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore());
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final List<Call> calls = new ArrayList<>();
    private String debugTag;

    /** Nothing here needs the application; the client is built on first use. */
    public static void init(Application app) {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request under this log tag. */
    public OkGo debug(String tag) {
        debugTag = tag;
        return this;
    }

    public synchronized OkGo setConnectTimeout(int millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(int millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(int millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public OkGo setCacheMode(CacheMode mode) {
        return this;
    }

    public OkGo setCacheTime(long time) {
        return this;
    }

    public synchronized OkGo setCookieStore(CookieStore store) {
        cookieJar = new CookieJarImpl(store);
        client = null;
        return this;
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public void addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
    }

    /** A copy of the common headers, for a request being built. */
    public LinkedHashMap<String, String> getCommonHeaders() {
        synchronized (commonHeaders) {
            return new LinkedHashMap<>(commonHeaders.headersMap);
        }
    }

    /** The client builder keeps one dispatcher, so every rebuilt client shares it. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.cookieJar(cookieJar).build();
        }
        return client;
    }

    /** Starts tracking a call, so cancelTag reaches it until its result is delivered. */
    public Call newCall(Request request) {
        if (debugTag != null) {
            Log.d(debugTag, request.method() + " " + request.url());
        }
        Call call = getOkHttpClient().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        return call;
    }

    /**
     * Cancels every call started with this tag that has not yet been delivered; a cancelled call
     * gets no more callbacks.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Runs r on the main looper, unless the call has been cancelled by then. With finish set, the
     * call is no longer tracked afterwards.
     */
    public void deliver(final Call call, final boolean finish, final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finish && call != null) {
                    synchronized (calls) {
                        calls.remove(call);
                    }
                }
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            }
        });
    }
}
