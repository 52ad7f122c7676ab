package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/** Stand-in for OkGo's HttpParams: text parameters and file parts, in order. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }
}
