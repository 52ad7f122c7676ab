package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 3's OkGo: holds the OkHttpClient, retry count and common headers, keeps the
 * last reply per cache key in SharedPreferences "okgo_cache", and cancels calls by tag.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Callbacks are posted through this handler on the main looper. */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    /** The cached reply for key, or null when there is none or it is older than cacheTime ms (-1: never expires). */
    public String getCache(String key, long cacheTime) {
        // OkGo keeps cached replies in its own SQLite table through CacheManager; here each key
        // has two preference entries, the body and key@time.
        SharedPreferences sp = context.getSharedPreferences("okgo_cache", Context.MODE_PRIVATE);
        long age = System.currentTimeMillis() - sp.getLong(key + "@time", 0);
        if (cacheTime >= 0 && age > cacheTime) {
            return null;
        }
        return sp.getString(key, null);
    }

    public void putCache(String key, String body) {
        context.getSharedPreferences("okgo_cache", Context.MODE_PRIVATE).edit()
                .putString(key, body).putLong(key + "@time", System.currentTimeMillis()).apply();
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(okHttpClient.dispatcher().queuedCalls());
        calls.addAll(okHttpClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
