/*
 * Sends HTTP requests described by a ClientBean through OkGo and hands each reply body to a
 * ClientListener as a string. sendHttp picks get, post, delete or put from the bean's type and
 * wraps the caller's listener so that onDismiss follows each success or failure. Each request
 * method builds its URL from the shared static URL plus the bean's path and attaches the bean's
 * headers, tag and cache settings. It sends the data as form parameters, as a JSON body, or, for
 * delete, as both. donwloadFile and upLoadFile report transfer stages to a ClientFileListener as a
 * state, a number and a text.
 */
package com.zn.pigeon.data.client;

import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.MyConfig;

import java.io.File;

public class Client {

    /**
     * Base address put in front of the bean path by get, post, delete, put and upLoadFile. It is a
     * public mutable static, so changing it redirects later requests from this class.
     * ClientBean.getParams and getDate still build their text from MyConfig.URL.
     */
    public static String URL = MyConfig.URL;

    /**
     * 对外方法
     */
    public static void sendHttp(final ClientBean clientBean, @NonNull final ClientListener listener) {
        // Each branch passes a wrapper whose onSuccess and onFailure forward to the caller's
        // listener and then call onDismiss, in that order. If the bean's type is null, none of the
        // four branches runs and the caller's listener is never called.
        if (ClientBean.HttpType.POST == clientBean.getHttpType()) {
            post(clientBean, new ClientListener() {
                @Override public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.GET == clientBean.getHttpType()) {
            get(clientBean, new ClientListener() {
                @Override public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.DELETE == clientBean.getHttpType()) {
            delete(clientBean, new ClientListener() {
                @Override public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        } else if (ClientBean.HttpType.PUT == clientBean.getHttpType()) {
            put(clientBean, new ClientListener() {
                @Override public void onSuccess(String response) {
                    L.e("onSuccess-->" + response);
                    listener.onSuccess(response);
                    listener.onDismiss();
                }

                @Override public void onFailure(String response) {
                    listener.onFailure(response);
                    listener.onDismiss();
                }
            });
        }

    }

    /**
     * Fetches url with a GET, and OkGo's FileCallback writes the body as the file name under the
     * folder path. The listener may be null, since every stage checks it first. Read the number by
     * state: NONE and ERROR pass 0, FINISH passes 100, and LOADING passes OkGo's fraction, which
     * runs from 0 to 1, so a half-done transfer reports 0.5, not 50. The text is always empty
     * here.
     */
    public static void donwloadFile(String url, String path, String name, final ClientFileListener listener) {
        OkGo.<File>get(url)
                .execute(new FileCallback(path, name) {

                    @Override public void onStart(Request<File, ? extends Request> request) {
                        if (listener != null)
                            listener.listener(ClientFileListener.NONE, 0, "");
                    }

                    @Override public void onSuccess(Response<File> response) {
                        if (listener != null)
                            listener.listener(ClientFileListener.FINISH, 100, "");
                    }

                    @Override public void onError(Response<File> response) {
                        if (listener != null)
                            listener.listener(ClientFileListener.ERROR, 0, "");
                    }

                    @Override public void downloadProgress(Progress progress) {
                        if (listener != null)
                            listener.listener(ClientFileListener.LOADING, progress.fraction, "");
                    }
                });
    }

    /**
     * Posts file as a multipart form field named file to the bean's URL with its headers. The
     * bean's data, tag and cache settings are not used. Stages report as in donwloadFile, except
     * that FINISH passes the reply body as its text, which is the only way the caller sees the
     * server's answer.
     */
    public static void upLoadFile(ClientBean bean, File file, final ClientFileListener listener) {
        OkGo.<String>post(bean.getUrl(URL))
                .headers(bean.getHeaders())
                .isMultipart(true)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override public void onStart(Request<String, ? extends Request> request) {
                        if (listener != null)
                            listener.listener(ClientFileListener.NONE, 0, "");
                    }

                    @Override public void onSuccess(Response<String> response) {
                        String body = response.body();
                        L.i(" - - - upLoadFile response: " + body);
                        if (listener != null)
                            listener.listener(ClientFileListener.FINISH, 100, body);
                    }

                    @Override public void onError(Response<String> response) {
                        if (listener != null)
                            listener.listener(ClientFileListener.ERROR, 0, "");
                    }

                    @Override public void uploadProgress(Progress progress) {
                        if (listener != null)
                            listener.listener(ClientFileListener.LOADING, progress.fraction, "");
                    }
                });
    }

    /**
     * The bean's data goes out as query parameters from getParams, with every value already turned
     * into a string, so nested JSON values travel as their text.
     */
    public static void get(ClientBean bean, @NonNull final ClientListener listener) {
        // With caching on, FIRST_CACHE_THEN_REQUEST can call onSuccessHandler twice: first with
        // the cached copy, then with the network reply. Entries are keyed by getCacheKey, so the
        // same path and data share one entry. The tag allows pending requests to be cancelled by
        // it. The cache time is in milliseconds: 10080 minutes, one week.
        GetRequest<String> params = OkGo.<String>get(bean.getUrl(URL))
                .params(bean.getParams())
                .cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(bean.getCacheKey())
                .tag(bean.getTag())
                .cacheTime(10080 * 60 * 1000L);//离线缓存时间
        params.headers(bean.getHeaders());
        params.execute(new StringCallback() {
            @Override public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());
            }

            // A cached reply reaches the same handler as a network one, with nothing passed that
            // tells the two apart.
            @Override public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });
    }

    /**
     * Sends the data either as form fields from getParams or, when isUserUpJson is set, as the
     * JSON text of getDate in the request body, never both. Cache mode, key, tag and lifetime are
     * set exactly as in get, so a cached POST reports the same way.
     */
    public static void post(ClientBean bean, @NonNull final ClientListener listener) {
        PostRequest<String> params = OkGo.<String>post(bean.getUrl(URL));
        if (!bean.isUserUpJson()) {
            params.params(bean.getParams());
        } else {
            params.upJson(bean.getDate().toString());
        }
        params.cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE);
        params.cacheKey(bean.getCacheKey());
        params.tag(bean.getTag());
        params.cacheTime(10080 * 60 * 1000L);//离线缓存时间
        params.headers(bean.getHeaders());
        params.execute(new StringCallback() {
            @Override public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());
            }

            @Override public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });
    }

    /**
     * Unlike post and put, this ignores isUserUpJson and always gives OkGo both the form params
     * and the JSON text of the data, so the same entries are supplied twice.
     */
    public static void delete(ClientBean bean, @NonNull final ClientListener listener) {
        DeleteRequest<String> params = OkGo.<String>delete(bean.getUrl(URL))
                .params(bean.getParams())
                .upJson(bean.getDate().toString())
                .cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(bean.getCacheKey())
                .tag(bean.getTag())
                .cacheTime(10080 * 60 * 1000L);//离线缓存时间
        params.headers(bean.getHeaders());


        params.execute(new StringCallback() {
            @Override public void onSuccess(Response<String> response) {
                listener.onSuccessHandler(response.body());
            }

            @Override public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                listener.onSuccessHandler(response.body());
            }

            @Override public void onError(Response<String> response) {
                super.onError(response);
                listener.onFailureHandler(response.body());
            }
        });
    }

    /**
     * Mirrors post: isUserUpJson chooses form fields or a JSON body, then the same cache, tag and
     * header setup runs in one chained expression before execute.
     */
    public static void put(ClientBean bean, @NonNull final ClientListener listener) {
        PutRequest<String> params = OkGo.<String>put(bean.getUrl(URL));
        if (!bean.isUserUpJson()) {
            params.params(bean.getParams());
        } else {
            params.upJson(bean.getDate().toString());
        }
        params.cacheMode(bean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(bean.getCacheKey())
                .tag(bean.getTag())
                .cacheTime(10080 * 60 * 1000L)//离线缓存时间
                .headers(bean.getHeaders())
                .execute(new StringCallback() {
                    @Override public void onSuccess(Response<String> response) {
                        listener.onSuccessHandler(response.body());
                    }

                    @Override public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        listener.onSuccessHandler(response.body());
                    }

                    @Override public void onError(Response<String> response) {
                        super.onError(response);
                        listener.onFailureHandler(response.body());
                    }
                });
    }


}
