package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.cookie.CookieJarImpl): the OkHttp cookie jar that keeps
 * the cookies of each response in a CookieStore and sends the matching ones with each request.
 */
public class CookieJarImpl implements CookieJar {
    private final CookieStore cookieStore;

    /**
     * A null store is accepted here and fails only at first use; OkGo's CookieJarImpl rejects it
     * at construction.
     */
    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
