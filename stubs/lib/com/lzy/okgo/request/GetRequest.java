package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

/** Stand-in for OkGo 3's GetRequest: the params go into the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override protected okhttp3.Request.Builder generateRequest(Callback<T> callback) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (String key : params.urlParamsMap.keySet()) {
            builder.addQueryParameter(key, params.urlParamsMap.get(key));
        }
        return new okhttp3.Request.Builder().url(builder.build()).get();
    }
}
