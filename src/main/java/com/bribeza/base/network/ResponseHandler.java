/*
 * Turns an OkHttp Response into a DestGatherRecovery_2 result and delivers it. handleResponse
 * either picks an error code or parses the body, decrypting it when the reply carries the key
 * header, and every branch ends in reportError. reportError records non-zero codes, then
 * dispatchResult runs code-specific side effects and the listener. Both steps run inside tasks
 * handed to ThreadUtils.runOnMainThread.
 */
package com.bribeza.base.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.SizeSwahiliIncorrect.InstallEventReporter;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrls;
import com.bribeza.base.network.SlabInsertsYesterday.ErrorCodes;
import com.bribeza.base.util.InterTimersBleeding;
import com.bribeza.base.util.ThreadUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

public class ResponseHandler {

    /**
     * Posts two tasks in order, the reporting task here and then the one from dispatchResult, so
     * the report is queued first.
     */
    public static <TResult> void reportError(@NonNull final Context context, String url, final DestGatherRecovery_2<TResult> stringResult, final TaskCallback<TResult> onCompleteListener) {
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                // Code 0 is never reported. Any other code, whether from the server or local, is
                // serialised and sent with the url, and a serialisation failure is only printed.
                if (0 != stringResult.getErrorCode()) {
                    try {
                        String json = (new Gson()).toJson(stringResult);
                        InstallEventReporter.reportRequestResponse(context, url, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        dispatchResult(context, stringResult, onCompleteListener);
    }

    public static <TResult> void handleResponse(@NonNull Context context, String url, Response reply, Class responseDataClass, TaskCallback<TResult> onCompleteListener) {
        // With a null listener, nothing is parsed or reported.
        if (onCompleteListener == null) {
            return;
        }
        DestGatherRecovery_2<TResult> result = new DestGatherRecovery_2();
        // A null reply or a null body maps to -13.
        if (null != reply && reply.body() != null) {
            // For a non-2xx reply, the HTTP status, for example 500, becomes the error code, and
            // the body is not read.
            if (!reply.isSuccessful()) {
                result.setErrorCode(reply.code());
                result.InterTimersBleeding(reply.message());
                reportError(context, url, result, onCompleteListener);
            } else {
                String content = null;
                try {
                    // The body is encrypted only when the key header is present
                    String secret = reply.header(ApiUrls.TOKEN_HEADER);
                    if (TextUtils.isEmpty(secret)) {
                        content = reply.body().string();
                    } else {
                        // The body is Base64 text, decoded with the same DEFAULT flag the request
                        // used, then decrypted into a string with the header's key.
                        byte[] bb = Base64.decode(reply.body().bytes(), 0);
                        content = com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2.INSTANCE.KiloTaggingCoalescing(context, secret, bb);
                    }
                } catch (Exception e) {
                    // Any read or decrypt failure leaves content null, which the check below maps
                    // to -14.
                    e.printStackTrace();
                    content = null;
                }

                if (TextUtils.isEmpty(content)) {
                    result.setErrorCode(-14);
                    reportError(context, url, result, onCompleteListener);
                } else {
                    DestGatherRecovery_2<TResult> realResult = null;

                    try {
                        // Builds the type DestGatherRecovery_2 parameterised by responseDataClass,
                        // so Gson parses the TResult value as that class.
                        Type collectionType = TypeToken.getParameterized(result.getClass(), responseDataClass).getType();
                        realResult = (DestGatherRecovery_2<TResult>) (new Gson()).fromJson(content, collectionType);
                    } catch (Exception e) {
                        // -555 is only a report label; the listener still gets -15 below.
                        InstallEventReporter.reportRequestCrash(context, url, "-555", e.getMessage(), e.getStackTrace());
                        e.printStackTrace();
                    }

                    if (realResult == null) {
                        result.setErrorCode(-15);
                        reportError(context, url, result, onCompleteListener);
                    } else {
                        // The parsed object replaces result, so the server's own error code
                        // decides the handling in dispatchResult.
                        reportError(context, url, realResult, onCompleteListener);
                    }

                }
            }
        } else {
            result.setErrorCode(-13);
            reportError(context, url, result, onCompleteListener);
        }
    }

    /**
     * Side effects for the code run first, inside the task passed to
     * ThreadUtils.runOnMainThread. Then the listener is called for every code, if it
     * is non-null.
     */
    public static <TResult> void dispatchResult(@NonNull final Context context, final DestGatherRecovery_2<TResult> result, final TaskCallback<TResult> listener) {
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                String strMsg;
                // Codes without a case here, such as -18 or 0, skip straight to the known-code
                // check and the listener.
                switch (result.getErrorCode()) {
                    case -17:
                        InterTimersBleeding.AnonWeeklyNeighbour(context);
                        break;
                    case -16:
                    case -15:
                    case -14:
                    case -13:
                    case -12:
                    case -11:
                        strMsg = "Something went wrong error code =" + result.getErrorCode();
                        ToastUtils.showShort(strMsg);
                        break;
                    // Codes 1, 9 and 72 pass themselves to ThemeGatewayGaussian, while 5 and 6
                    // both pass 6.
                    case 1:
                        BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().ThemeGatewayGaussian(1);
                        break;
                    case 3:
                        ToastUtils.showShort(result.getErrorMessage());
                        break;
                    case 5:
                    case 6:
                        BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().ThemeGatewayGaussian(6);
                        break;
                    case 9:
                        BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().ThemeGatewayGaussian(9);
                        break;
                    case 72:
                        BaseAuthManager.KiloTaggingCoalescing.ChewaSymbolsDependency().ThemeGatewayGaussian(72);
                }

                if (!ErrorCodes.isKnownErrorCode(result.getErrorCode())) {
                    strMsg = result.getErrorMessage();
                    if (!TextUtils.isEmpty(strMsg)) {
                        ;
                    }
                }

                // The listener runs after the side effects above, inside the same task.
                if (null != listener) {
                    listener.onTask(result);
                }

            }
        });
    }
}
