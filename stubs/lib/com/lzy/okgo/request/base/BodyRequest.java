package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for OkGo 3's BodyRequest: the body is the JSON text when upJson was given, else the
 * params as a multipart body (with isMultipart or any file) or a form. Upload progress is reported.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final String method;
    private String json;
    private boolean isMultipart;

    public BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    @Override protected okhttp3.Request.Builder generateRequest(Callback<T> callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        } else if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.urlParamsMap.keySet()) {
                multipart.addFormDataPart(key, params.urlParamsMap.get(key));
            }
            for (String key : params.fileParamsMap.keySet()) {
                File file = params.fileParamsMap.get(key);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(key, file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : params.urlParamsMap.keySet()) {
                form.add(key, params.urlParamsMap.get(key));
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).method(method, new ProgressBody(body, callback));
    }

    /** Passes the body through, posting uploadProgress as bytes are written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> callback;

        ProgressBody(RequestBody body, Callback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override public MediaType contentType() {
            return body.contentType();
        }

        @Override public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long done;

                @Override public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    done += count;
                    final Progress progress = new Progress(done, total);
                    // An upload progress is posted for every write; OkGo skips updates that come
                    // closer together than its refresh interval, except the last one.
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override public void run() {
                            callback.uploadProgress(progress);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
