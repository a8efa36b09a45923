/*
 * Wraps one OkHttpClient, built once in the constructor from an optional HttpClientConfig. It
 * turns a URL, a header map and a body into unstarted Calls for a JSON POST, a raw-byte POST or a
 * GET. Each method builds a Request, appends every header entry and hands the request to the
 * shared client. The caller must then execute or enqueue the returned Call.
 */
package com.bribeza.base.network.EulerProductPredicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class JsonHttpClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client;

    public JsonHttpClient(HttpClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With a null config nothing is added and OkHttp's own default timeouts apply. With a
        // config, a body-level logging interceptor and all three timeouts, read as milliseconds,
        // are set.
        if (config != null) {
            // The logger's log method is empty, so lines produced by the logging interceptor go
            // nowhere.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor)
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeout,TimeUnit.MILLISECONDS);
            if (config.extraConfig != null) {
                // Registered as a network interceptor, so it runs around each network exchange,
                // after the application-level logging interceptor.
                builder.addNetworkInterceptor(config.extraConfig);
            }
        }
        client = builder.build();
    }


    public Call post(@NonNull String url,
                                      @Nullable Map<String, String> header,
                                      @Nullable String json) {
        // A null json becomes an empty string, so the POST always carries a body tagged with
        // JSON_MEDIA_TYPE.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, json == null ? "" : json));
        // A null or empty map adds nothing; otherwise each entry is appended with addHeader.
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

        }

        // newCall only prepares the request; nothing is sent until the caller runs execute or
        // enqueue on the Call.
        Call call = client.newCall(builder.build());
        return call;
    }

    public Call postBytes(@NonNull String url,
                                      @Nullable Map<String, String> header,
                                      @Nullable byte[] body) {
        // Same flow as post, but the bytes are sent as given and still labelled as JSON; a null
        // body becomes zero bytes.
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(JSON_MEDIA_TYPE, body == null ? new byte[0] : body));
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

        }

        Call call = client.newCall(builder.build());
        return call;
    }

    /**
     * Builds a bodyless GET. Its parameters carry no null annotations, yet a null header map is
     * still handled by the check below.
     */
    public Call get(String url, Map<String, String> header) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }

        }
        Call call = client.newCall(builder.build());
        return call;
    }
}
