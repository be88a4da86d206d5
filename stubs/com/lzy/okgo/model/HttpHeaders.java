package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.model.HttpHeaders): request headers, and the User-Agent
 * that every request sends.
 */
public class HttpHeaders {
    private static String userAgent;

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    /**
     * Falls back to OkHttp's agent; OkGo builds a browser-style one from the device.
     */
    public static String getUserAgent() {
        return userAgent != null ? userAgent : okhttp3.internal.Version.userAgent();
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }
}
