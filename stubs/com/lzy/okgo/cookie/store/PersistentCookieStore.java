package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.cookie.store.PersistentCookieStore): keeps cookies for the
 * life of the process (in memory only). A cookie replaces one with the same name, domain and
 * path; an expired one only removes it.
 */
public class PersistentCookieStore implements CookieStore {
    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
