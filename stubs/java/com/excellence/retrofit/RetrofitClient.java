// Stand-in for the com.excellence retrofit wrapper library (not served by any registry):
// holds the one OkHttp client that HttpRequest sends with, and cancels a tag's calls.
package com.excellence.retrofit;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

public class RetrofitClient {

    private static OkHttpClient client = new OkHttpClient();
    private static final List<Call> calls = new ArrayList<>();

    static synchronized Call newCall(okhttp3.Request request) {
        Call call = client.newCall(request);
        calls.add(call);
        return call;
    }

    static synchronized void finished(Call call) {
        calls.remove(call);
    }

    /**
     * Cancels every call still running under this tag; their listeners are not called.
     */
    public static synchronized void cancel(Object tag) {
        for (Call call : new ArrayList<>(calls)) {
            if (call.request().tag() == tag) {
                call.cancel();
                calls.remove(call);
            }
        }
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder(Context context) {
        }

        /** Requests carry absolute urls; the base url is kept for nothing else. */
        public Builder baseUrl(String baseUrl) {
            return this;
        }

        /** Answers are handed on as strings; no converter is applied. */
        public Builder addConverterFactory(Converter.Factory factory) {
            return this;
        }

        public Builder addLog(boolean log) {
            if (log) {
                builder.addInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    Log.d("RetrofitClient", chain.request().url() + " -> " + response.code());
                    return response;
                });
            }
            return this;
        }

        /** Nothing is cached. */
        public Builder cacheEnable(boolean enable) {
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public void build() {
            client = builder.build();
        }
    }
}
