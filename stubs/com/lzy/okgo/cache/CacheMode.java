package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.cache.CacheMode): the cache modes; the stand-in never
 * caches, which is NO_CACHE, the only mode used.
 */
public enum CacheMode {
    NO_CACHE
}
