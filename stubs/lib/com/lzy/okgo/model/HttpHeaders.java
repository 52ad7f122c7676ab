package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;

/** Stand-in for OkGo's HttpHeaders: ordered header names and values. */
public class HttpHeaders implements Serializable {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * Stores null keys or values, which OkGo's HttpHeaders skips.
     */
    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }
}
