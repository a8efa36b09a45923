/*
 * Remembers the cache id and listener of the most recent show in static fields that any class can
 * read.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class ShowTracker {

    public static DestGatherRecovery_2 listener;
    public static String adCacheId;

    public static void show(@NonNull Activity activity, String adCacheId, String platformId, DestGatherRecovery_2 listener) {

        // An empty or null id returns before either field changes, so the previous values stay.
        if (TextUtils.isEmpty(platformId)) {
            //如果adUnitId都没有，就不会显示广告
            return;
        }

        ShowTracker.adCacheId = adCacheId;

        try {
            if (!activity.isFinishing()) {
                // The cache id has already been written, but a finishing Activity leaves the old
                // listener in place. If isFinishing throws, the listener is cleared.
                ShowTracker.listener = listener;
            }
        } catch (Exception e) {
            e.printStackTrace();

            ShowTracker.listener = null;
        }
    }


}
