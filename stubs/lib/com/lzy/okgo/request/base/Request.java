package com.lzy.okgo.request.base;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkGo 3's Request: builds an okhttp3 call from url, params and headers, runs it on
 * OkHttp's threads and reports to the callback on the main looper. 404, 5xx and I/O failures are
 * errors with a null body; any other status is a success.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = -1;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long a cached reply stays usable, in milliseconds. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The url, method and body of the call. */
    protected abstract okhttp3.Request.Builder generateRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override public void run() {
                callback.onStart(Request.this);
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                    String cached = okGo.getCache(cacheKey, cacheTime);
                    if (cached != null) {
                        callback.onCacheSuccess(new Response<>((T) cached));
                    }
                }
                okhttp3.Request.Builder builder = generateRequest(callback).tag(tag);
                for (String name : okGo.getCommonHeaders().getNames()) {
                    builder.header(name, okGo.getCommonHeaders().get(name));
                }
                for (String name : headers.getNames()) {
                    builder.header(name, headers.get(name));
                }
                okGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
                    private int retried;

                    @Override public void onFailure(Call call, IOException e) {
                        if (call.isCanceled()) {
                            return;
                        }
                        // Every I/O failure is retried here; OkGo retries only a
                        // SocketTimeoutException and reports any other failure at once.
                        if (retried++ < okGo.getRetryCount()) {
                            call.clone().enqueue(this);
                            return;
                        }
                        Log.w("OkGo", call.request().url() + " failed: " + e);
                        deliver(callback, false, null);
                    }

                    @Override public void onResponse(Call call, okhttp3.Response response) {
                        T body = null;
                        boolean ok = false;
                        try {
                            if (response.code() != 404 && response.code() < 500) {
                                body = callback.convertResponse(response);
                                ok = true;
                            } else {
                                Log.w("OkGo", call.request().url() + " answered " + response.code());
                            }
                        } catch (Exception e) {
                            Log.w("OkGo", call.request().url() + " failed: " + e);
                        } finally {
                            response.close();
                        }
                        // Only String bodies are cached here; OkGo caches any serializable body.
                        if (ok && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && body instanceof String) {
                            okGo.putCache(cacheKey, (String) body);
                        }
                        deliver(callback, ok, body);
                    }
                });
            }
        });
    }

    private void deliver(final Callback<T> callback, final boolean ok, final T body) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override public void run() {
                if (ok) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    // No exception travels with this error; OkGo's failed Response holds the
                    // Throwable, read through getException.
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }
}
