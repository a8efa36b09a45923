/*
 * Builds an https URL string from a domain and an optional path using OkHttp's HttpUrl, and
 * returns an empty string when the domain is empty.
 */
package com.torneria.freecall.common.SkinTraitsChromaticity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

public class UrlBuilder {
    public static final int DEFAULT_VALUE = 0;
    
    @NonNull
    public static String buildUrl(@NonNull String domain, @Nullable String path) {
        if(TextUtils.isEmpty(domain)){
            return "";
        }
        // domain may carry a port ("127.0.0.1:8443", the stand-in server), which HttpUrl.Builder.host refuses.
        return HttpUrl.get("https://" + domain).newBuilder()
                .addPathSegments(path == null ? "" : path)
                .build()
                .toString();
    }
}
