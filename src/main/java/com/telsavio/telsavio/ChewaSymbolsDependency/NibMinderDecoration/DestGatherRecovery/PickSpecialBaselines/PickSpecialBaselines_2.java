/*
 * Stores the listener and cache id of the ad most recently passed to show, in static fields shared
 * by every caller.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PickSpecialBaselines_2 {

    public static com.telsavio.telsavio.listener.AdListenerAdapter KiloTaggingCoalescing;
    public static String ChewaSymbolsDependency;

    public static void KiloTaggingCoalescing(@NonNull Activity activity, String adCacheId, String ironSourceAdUnitId,
                                            com.telsavio.telsavio.listener.AdListenerAdapter adListener) {
        if (TextUtils.isEmpty(ironSourceAdUnitId)) {
            return;
        }

        // The cache id is stored before the finishing check, so a finishing activity updates it
        // but keeps the previous listener.
        ChewaSymbolsDependency = adCacheId;

        try {
            if (activity.isFinishing()) {
                return;
            }
            KiloTaggingCoalescing = adListener;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the listener is cleared rather than left from an earlier show.
            KiloTaggingCoalescing = null;
            return;
        }
    }
}
