/*
 * Sets up the global OkGo HTTP client with two common headers sent on every request, a new
 * OkHttpClient and no retries, and cancels requests either by tag or all at once. The
 * Authorization value is fixed to the app token held at the moment init runs.
 */
package com.zn.pigeon.data.client;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.util.L;

import okhttp3.OkHttpClient;

public class OkGoUtils {
    public static void init() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-DOMAIN", "api.example");
        // A token equal to the literal "default" is not sent; a fixed Basic value goes in the
        // header instead.
        if ("default".equals(App.getInstance().getToken())) {
            headers.put("Authorization", "Basic ");
        } else {
            headers.put("Authorization", App.getInstance().getToken());
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setLog(builder);

        OkGo.getInstance().init(App.getInstance())//必须调用初始化
                .setOkHttpClient(builder.build())
                .setRetryCount(0)//全局超时重试
                .addCommonHeaders(headers);//全局公共头
        L.i("default==init==" + OkGo.getInstance()
                .getCommonHeaders().getNames());
    }

    private static void setLog(OkHttpClient.Builder builder) {

    }

    /**
     * Cancels each OkGo request whose tag equals this id, so only requests tagged with the same
     * long value are affected.
     */
    public static void cancel(long id) {
        OkGo.getInstance().cancelTag(id);
    }

    public static void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

}
