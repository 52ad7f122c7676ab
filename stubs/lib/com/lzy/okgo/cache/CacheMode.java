package com.lzy.okgo.cache;

/** Stand-in for OkGo's CacheMode: the two modes the app chooses between. */
public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
