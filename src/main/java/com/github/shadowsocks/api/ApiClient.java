/*
 * Runs HTTP GET and POST calls on the background executor and hands every outcome to a
 * ResultCallback through ResponseHandler, as one shared instance. getAsync adds device and app
 * fields to the query before the caller's params. postAsync writes those fields into the request
 * object, serialises it with Gson, encrypts it under a fresh secret, Base64-encodes it and signs
 * that text, sending secret and signature as headers. Both paths check connectivity first and turn
 * local failures into negative error codes that reach the callback on the UI thread. The
 * HttpService and the application context are the state all calls share.
 */
package com.github.shadowsocks.api;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.github.shadowsocks.AppExecutors;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.api.base.ResultCallback;
import com.github.shadowsocks.api.constants.ApiKeys;
import com.github.shadowsocks.api.constants.ApiPaths;
import com.github.shadowsocks.api.http.HttpConfig;
import com.github.shadowsocks.api.http.HttpService;
import com.github.shadowsocks.app.AppConfig;
import com.github.shadowsocks.utils.DeviceUtils;
import com.github.shadowsocks.utils.NetworkUtils;
import com.github.shadowsocks.utils.crypto.CryptoUtils;
import com.github.shadowsocks.utils.sign.SignUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Http 请求外观类
 */
public class ApiClient {
    /**
     * Created lazily by getInstance; access goes through the class lock because that method is
     * static synchronized.
     */
    private static ApiClient instance = null;
    private HttpService httpClient = null;
    private Context appContext;

    private ApiClient(@NonNull Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived instance
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        initClient();
    }

    /**
     * Only the first caller's context builds the instance; later calls ignore their argument and
     * get the same object.
     */
    public synchronized static @NonNull ApiClient getInstance(@NonNull Context context) {
        if (null == instance) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    private void initClient() {
        HttpConfig config = new HttpConfig();
        // Connecting gets a much shorter limit (8000) than reading and writing (30000), in
        // whatever unit HttpConfig takes.
        config.connectTimeout = 8000L;
        config.readTimeout = 30000L;
        config.writeTimeout = 30000L;
        config.certificates = null;

        httpClient = new HttpService(config);
    }

    /**
     * Builds a response carrying only the error code, with data and msg null and filled false. It
     * is routed through dispatchResult so local errors reach the callback on the UI thread, just
     * as parsed responses do.
     */
    private <TResult> void deliverError(@NonNull ResultCallback<TResult> callback, int error) {
        ApiResponse<TResult> response = new ApiResponse<>();
        response.setError(error);
        ResponseHandler.dispatchResult(appContext, response, callback);
    }

    public <TResult> void getAsync(@NonNull final String url,
                                   @NonNull final Map<String, String> params,
                                   @NonNull final ResultCallback<TResult> callback) {
        AppExecutors.background().execute(new Runnable() {
            @Override
            public void run() {
                // Without a network the call ends here with -17, which dispatchResult also uses to
                // show the no-network tip.
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    // no network
                    deliverError(callback, -17);
                    return;
                }

                HttpUrl.Builder httpBuilder = HttpUrl.J(url).newBuilder();
                // The common device and app fields are passed before the caller's entries.
                httpBuilder.c("mcc", DeviceUtils.getMcc(appContext));
                httpBuilder.c("mnc", DeviceUtils.getMnc(appContext));
                httpBuilder.c("lang", DeviceUtils.getLanguage(appContext));
                httpBuilder.c("cv", AppConfig.getVersionName());
                httpBuilder.c("pkg", AppConfig.getPackageName());

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    httpBuilder.c(entry.getKey(), entry.getValue());
                }

                Call httpCall = httpClient.newGetCall(httpBuilder.build().toString(), null);

                try {
                    // Executes synchronously on the background thread. Every IOException, a
                    // timeout included, maps to -11 here, unlike postAsync.
                    Response httpResponse = httpCall.execute();
                    ResponseHandler.parseResponse(appContext, httpResponse, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    // request failed
                    deliverError(callback, -11);
                }
            }
        });
    }

    public <TResult> void postAsync(@NonNull final String url,
                                    @NonNull final BaseRequest request,
                                    @NonNull final ResultCallback<TResult> callback) {
        AppExecutors.background().execute(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    // no network
                    deliverError(callback, -17);
                    return;
                }

                HttpUrl.Builder httpBuilder = HttpUrl.J(url).newBuilder();

                Map<String, String> headers = new HashMap<>();

                // The caller's request object is changed in place, so any values it already had in
                // these fields are overwritten before serialisation.
                request.setDeviceId(DeviceUtils.getDeviceId(appContext));
                request.setMcc(DeviceUtils.getMcc(appContext));
                request.setMnc(DeviceUtils.getMnc(appContext));
                request.setLang(DeviceUtils.getLanguage(appContext));
                request.setClientVersion(AppConfig.getVersionName());
                request.setOsVersion(DeviceUtils.getOsVersion());
                request.setPackageName(AppConfig.getPackageName());
                request.setNetworkType(NetworkUtils.getNetworkType());
                request.setVersionCode(AppConfig.getVersionCode());
                request.setChannel(AppConfig.getChannel());

                Gson gson = new GsonBuilder().create();
                String strRequest = gson.toJson(request);

                // A new secret for each request; the same value goes into the header and keys the
                // encryption of the body.
                String secret = CryptoUtils.generateSecret();
                headers.put(ApiPaths.HEADER_SECRET, secret);

                byte[] content = CryptoUtils.encrypt(Core.app, secret, strRequest);
                String base64 = Base64.encodeToString(content, Base64.DEFAULT);

                // The signature covers the Base64 text that is sent as the body, not the plain
                // JSON.
                String sign = SignUtils.sign(base64, ApiKeys.SIGN_KEY);
                headers.put(ApiPaths.HEADER_SIGN, sign);

                Call httpCall = httpClient.newPostCall(httpBuilder.build().toString(), headers, base64);

                try {
                    Response httpResponse = httpCall.execute();
                    ResponseHandler.parseResponse(appContext, httpResponse, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Exact class comparison: only a SocketTimeoutException itself gives -18,
                    // while subclasses and every other IOException give -11.
                    if (e.getClass().equals(SocketTimeoutException.class)) {
                        // request timed out
                        deliverError(callback, -18);
                    } else {
                        // request failed
                        deliverError(callback, -11);
                    }
                }
            }
        });
    }
}
