package com.telsavio.telsavio.MonoDomainPostscript;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Image helper of the ad SDK.
 */
public class AnonWeeklyNeighbour {

    /**
     * Fetches the image at url into Glide's cache ahead of its show. With diskOnly the file is
     * only downloaded to the disk cache, without decoding it.
     */
    public static void LightBetterReferences(Context context, String url, boolean diskOnly) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (diskOnly) {
            Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit();
        } else {
            Glide.with(context.getApplicationContext()).load(url).preload();
        }
    }
}
