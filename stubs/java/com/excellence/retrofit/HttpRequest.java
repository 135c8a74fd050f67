// Stand-in for the com.excellence retrofit wrapper library (not served by any registry):
// one request, sent through OkHttp, answered as a string on the main thread.
package com.excellence.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.excellence.retrofit.interfaces.IListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Object tag;
    private final String url;
    private final Map<?, ?> params;
    private final Map<String, String> headers;
    private final Object jsonParams;

    private HttpRequest(Builder builder) {
        tag = builder.tag;
        url = builder.url;
        params = builder.params;
        headers = builder.headers;
        jsonParams = builder.jsonParams;
    }

    public void postJson(IListener<String> listener, IListener<String> errListener) {
        send(request().post(RequestBody.create(String.valueOf(jsonParams), MediaType.get("application/json; charset=utf-8"))), listener, errListener);
    }

    public void postForm(IListener<String> listener, IListener<String> errListener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        send(request().post(form.build()), listener, errListener);
    }

    public void get(IListener<String> listener) {
        send(request().get(), listener, null);
    }

    public void uploadFile(String name, File file, IListener<String> listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                body.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        body.addFormDataPart(name, file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")));
        send(request().post(body.build()), listener, null);
    }

    private Request.Builder request() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    /**
     * A failure goes to errListener when one is given, else to listener. The call counts as running
     * until its answer is handed over on the main thread, so a cancel before then drops it.
     */
    private void send(Request.Builder builder, IListener<String> listener, IListener<String> errListener) {
        IListener<String> onError = errListener != null ? errListener : listener;
        Call call = RetrofitClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> onError.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(call, () -> listener.onSuccess(body));
                    } else {
                        IOException e = new IOException("HTTP " + response.code());
                        deliver(call, () -> onError.onError(e));
                    }
                } catch (IOException e) {
                    deliver(call, () -> onError.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Call call, Runnable answer) {
        mainHandler.post(() -> {
            RetrofitClient.finished(call);
            if (!call.isCanceled()) {
                answer.run();
            }
        });
    }

    public static class Builder {
        private Object tag;
        private String url;
        private Map<?, ?> params;
        private Map<String, String> headers;
        private Object jsonParams;

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<?, ?> params) {
            this.params = params;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder Jsonparams(Object jsonParams) {
            this.jsonParams = jsonParams;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
