/*
 * Builds one OkHttpClient from an HttpClientConfig, then turns a URL, optional headers and an
 * optional body into an okhttp3.Call that has not been started, leaving the caller to execute it
 * or enqueue it. The constructor fixes timeouts and interceptors for the life of the instance.
 * postJson, postBytes and get all share that client, so every request from one instance uses the
 * same settings. Both post methods label their body with the JSON media type; get sends no body.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 基于okhttp框架封装，网络请求类。同步和异步由调用者决定。
 * 1. 帮助外界配置http参数；2：发送网络请求
 */
public class NetworkClient {
    /**
     * Used by both post methods, including postBytes, so raw byte bodies are also labelled as
     * UTF-8 JSON.
     */
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;

    public NetworkClient(HttpClientConfig config) {
        OkHttpClient.Builder bdClientBuilder = new OkHttpClient.Builder();

        // With a null config the builder keeps OkHttp's own default timeouts and adds no
        // interceptor at all, not even the logging one.
        if (config != null) {

            // The logger's log method is empty, so the lines produced at BODY level are discarded
            // rather than printed.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Application interceptors run in the order they are added, so this logging
            // interceptor wraps the optional custom one added below and sees each request before
            // that one changes it.
            bdClientBuilder.addInterceptor(interceptor)
                    .connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeoutMs, TimeUnit.MILLISECONDS)
            ;

            if (config.interceptor != null)
                bdClientBuilder.addInterceptor(config.interceptor);
        }
        // The client is built once here and never rebuilt, so changing the config object
        // afterwards has no effect on this instance.
        client = bdClientBuilder.build();
    }

    //application/json; charset=utf-8
    public okhttp3.Call postJson(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String jsonData) {
        // A null jsonData becomes an empty string, so the request is still a POST with a
        // zero-length JSON body rather than failing on null.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, jsonData == null ? "" : jsonData));
        // addHeader appends instead of replacing, so each map entry becomes one header line
        // alongside any others of the same name.
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.addHeader(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        // The returned Call has not been started; an OkHttp Call may be executed or enqueued only
        // once.
        okhttp3.Call call = client.newCall(builder.build());

        return call;
    }


    public okhttp3.Call postBytes(@NonNull String url, @Nullable Map<String, String> headers, @Nullable byte[] jsonData) {
        // Same flow as postJson, but the body is raw bytes and a null array is replaced by an
        // empty one.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, jsonData == null ? new byte[0] : jsonData));
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.addHeader(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        okhttp3.Call call = client.newCall(builder.build());

        return call;
    }

    /**
     * Builds a plain GET with no body; a null or empty headers map is simply skipped.
     */
    public okhttp3.Call get(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url)
                .get();
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.addHeader(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        okhttp3.Call call = client.newCall(builder.build());

        return call;
    }
}
