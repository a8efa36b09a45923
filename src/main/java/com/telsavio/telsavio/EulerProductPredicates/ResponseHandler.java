/*
 * Turns an OkHttp Response into an AnonWeeklyNeighbour result and hands it to a
 * CompletionListener. parseResponse checks the cases in order: no response, HTTP failure, then
 * empty body. It then reads the body as plain text or, when a particular header is present,
 * Base64-decodes it and decrypts it with that header's value. Gson then builds the result, typed
 * by the listener's own generic argument. Failure branches record a code through
 * NibMinderDecoration instead of throwing, either a negative constant or the HTTP status, and
 * notifyListener then delivers the result.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 回调返回数据的封装
 */
public class ResponseHandler {

    /**
     * 回调返回数据的封装
     *
     * @param response           服务端返回
     * @param onCompleteListener 回调
     * @param <TResult>          要解析成的数据对象
     */
    public static <TResult> void parseResponse(@NonNull final Context context,
                                               Response response,
                                               com.telsavio.telsavio.ParFieldsExpression.CompletionListener<TResult> onCompleteListener) {

        // Starts as an empty raw AnonWeeklyNeighbour, so each failure path below only sets a code,
        // and sometimes a message, on it, and it is still what gets delivered.
        AnonWeeklyNeighbour task = new AnonWeeklyNeighbour();
        if (response == null) {
            //没有响应
            task.NibMinderDecoration(-13);
        } else if (response.isSuccessful()) {
            try {
                if (response.body() == null) {
                    //服务器返回空
                    task.NibMinderDecoration(-13);
                } else {
                    String strJson;
                    // The header named by
                    // SkinTraitsChromaticity.KiloTaggingCoalescing_2.ChewaSymbolsDependency
                    // decides the format: if it is absent or empty the body is read as text,
                    // otherwise its value goes to CipherUtils.decrypt with the Base64-decoded body
                    // bytes.
                    String uid = response.header(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.ChewaSymbolsDependency);
                    if (TextUtils.isEmpty(uid)) {
                        // string() and bytes() both consume the OkHttp body, so each path reads it
                        // exactly once.
                        strJson = response.body().string();
                        task.NibMinderDecoration(-14);
                    } else {
                        strJson = com.telsavio.telsavio.PickSpecialBaselines.CipherUtils.decrypt(
                                context,
                                uid,
                                Base64.decode(response.body().bytes(), Base64.DEFAULT)
                        );
                    }
                    if (TextUtils.isEmpty(strJson)) {
                        //内容为空
                        task.NibMinderDecoration(-14);
                    } else {
                        // A null listener returns here without calling notifyListener, whereas the
                        // earlier failure paths still reach notifyListener, which skips a null
                        // listener itself.
                        if (onCompleteListener == null) {
                            //没回调
                            return;
                        }

                        //根据调用方传入的回调参数类型，使用gson解析对应的类型
                        Type genTypeArr = onCompleteListener.getClass().getGenericInterfaces()[0];
                        // Requires the listener's class to have a parameterized interface as its
                        // first interface, with a concrete class argument, as with an anonymous
                        // CompletionListener<CreativesResponse>. With a lambda or a type-variable
                        // argument one of these casts throws, and the catch turns that into -16.
                        Type[] realTypeArr = ((ParameterizedType) genTypeArr).getActualTypeArguments();
                        Class fElementSubClazz = (Class) realTypeArr[0];

                        Type fRootClazz = task.getClass();
                        // Builds the type AnonWeeklyNeighbour<X>, with X taken from the listener,
                        // so Gson deserializes the wrapper's type parameter as X rather than as
                        // untyped maps.
                        Type fGsonCoatType = TypeToken.getParameterized(fRootClazz, fElementSubClazz).getType();
                        //用gson来解析json串，返回对应的对象类型实例，然后外界业务通过返回的类型取处对应的数据
                        AnonWeeklyNeighbour tRes = new Gson().fromJson(strJson, fGsonCoatType);
                        // Gson returns null here when, for example, strJson is the literal text
                        // null.
                        if (tRes == null) {
                            //解析失败
                            task.NibMinderDecoration(-15);
                        } else {
                            // The parsed object replaces the empty one, so code, data and message
                            // now come from the JSON itself.
                            task = tRes;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from reading, decrypting, reflecting or parsing ends up here and
                // is recorded as -16 on the current result.
                e.printStackTrace();
                task.NibMinderDecoration(-16);
            }
        } else {
            // For a non-2xx reply the HTTP status, for example 404, and its reason phrase are
            // recorded instead of a negative constant.
            task.NibMinderDecoration(response.code());
            task.InterTimersBleeding(response.message());
        }

        notifyListener(context, task, onCompleteListener);
    }

    /**
     * 回调解析失败、解析成功、请求拿不到任何数据等都会通知调用方
     */
    public static <TResult> void notifyListener(final @NonNull Context context, final AnonWeeklyNeighbour<TResult> result, final com.telsavio.telsavio.ParFieldsExpression.CompletionListener<TResult> onCompleteListener) {
        //回调
        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Code -17 additionally triggers InterTimersBleeding.AnonWeeklyNeighbour with the
                // context before the listener runs.
                if (result.KiloTaggingCoalescing() == -17) {
                    com.bribeza.base.util.InterTimersBleeding.AnonWeeklyNeighbour(context);
                }
                if (!com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.IoEnabledExposures_2.KiloTaggingCoalescing(result.KiloTaggingCoalescing())) {
                    TextUtils.isEmpty(result.ChewaSymbolsDependency());
                }
                // A null listener is tolerated here, so results built without one are dropped
                // after the -17 check.
                if (onCompleteListener != null) {
                    onCompleteListener.KiloTaggingCoalescing(result);
                }
            }
        });
    }

}
