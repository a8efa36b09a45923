/*
 * Turns an OkHttp Response into an ApiResponse and delivers it to the caller's ResultCallback on
 * the UI thread. parseResponse reads the body, decrypting it when a secret header is present. It
 * takes the data class from the callback's first generic interface, lets Gson build the
 * ApiResponse and then calls dispatchResult. Failure paths set a negative code or the HTTP status
 * instead. dispatchResult is also the exit ApiClient uses for its own local errors.
 */
package com.github.shadowsocks.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.github.shadowsocks.api.base.ResultCallback;
import com.github.shadowsocks.api.constants.ApiPaths;
import com.github.shadowsocks.api.constants.ErrorCodes;
import com.github.shadowsocks.utils.NetworkUtils;
import com.github.shadowsocks.utils.ThreadUtils;
import com.github.shadowsocks.utils.crypto.CryptoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 分发请求结果
 */
public class ResponseHandler {

    /**
     * Everything runs on the UI thread. For -17 the no-network tip appears before the callback
     * runs, and with a null callback the tip is the only effect.
     */
    public static <TResult> void dispatchResult(@NonNull final Context context, final ApiResponse<TResult> response, final ResultCallback<TResult> callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // no network
                if (response.getError() == -17) {
                    NetworkUtils.showNoNetworkTip(context);
                }

                if (!ErrorCodes.isSilent(response.getError()) && !TextUtils.isEmpty(response.getMsg())) {
                }

                if (null != callback) {
                    callback.onResult(response);
                }
            }
        });

    }

    /*
     * 解析HTTP响应内容
     */
    public static <TResult> void parseResponse(@NonNull Context context, Response response, ResultCallback<TResult> callback) {
        ApiResponse<TResult> dispatchResponse = new ApiResponse<>();
        // -13 marks a missing response or body.
        if (null == response) {
            dispatchResponse.setError(-13);
        } else {
            if (response.isSuccessful()) {
                try {
                    if (response.body() == null) {
                        dispatchResponse.setError(-13);
                    } else {
                        // Without the secret header the body is read as plain text and error is
                        // preset to -14. With the header the body is Base64-decoded and then
                        // decrypted with that header value.
                        String secret = response.header(ApiPaths.HEADER_SECRET);
                        String content = null;
                        if (TextUtils.isEmpty(secret)) {
                            content = response.body().string();
                            dispatchResponse.setError(-14);
                        } else {
                            byte[] decodeBytes = Base64.decode(response.body().bytes(), Base64.DEFAULT);
                            content = CryptoUtils.decrypt(context, secret, decodeBytes);
                        }

                        if (TextUtils.isEmpty(content)) {
                            dispatchResponse.setError(-14);
                        } else {
                            // With no callback there is nothing to type the data with, so the
                            // method returns without dispatching anything.
                            if (null == callback) {
                                return;
                            }

                            // The data class comes from reflection, so the callback's class must
                            // directly implement ResultCallback with a concrete class argument,
                            // for example new ResultCallback<User>() yields User.class. A lambda,
                            // or a type argument that is itself generic, fails this cast, and the
                            // catch turns that into -16.
                            Class<?> clazz = (Class<?>) ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                            // Builds the type ApiResponse<clazz> so Gson creates data as that
                            // class.
                            Type gsonType = TypeToken.getParameterized(dispatchResponse.getClass(), clazz).getType();
                            Gson gson = new Gson();
                            ApiResponse<TResult> result = gson.fromJson(content, gsonType);
                            if (null == result) {
                                dispatchResponse.setError(-15);
                            } else {
                                // The parsed object replaces the preset one, which also drops the
                                // -14 preset on the plain-text path.
                                dispatchResponse = result;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchResponse.setError(-16);
                }
            } else {
                // For a non-2xx reply the HTTP status and reason phrase become error and msg, so a
                // 404 gives error 404.
                dispatchResponse.setError(response.code());
                dispatchResponse.setMsg(response.message());
            }
        }

        dispatchResult(context, dispatchResponse, callback);
    }
}
