package com.torneria.freecall.common.ad.helper;

import android.content.Context;

import com.torneria.freecall.module.cache.AdCacheManager;

/**
 * @ClassName AdHelperBase
 */
class AdHelperBase {
    /**
     * Static fields are shared by every subclass, so one show gates all reward helpers.
     */
    static final long SHOW_INTERVAL_MS = 3000;
    static final long DEBOUNCE_MS = 1000;
    static long lastShowTime;

    static void reportAdClose(Context context) {
        AdCacheManager.onAdClosed(context);
    }

    static void reportAdShow(Context context) {
        AdCacheManager.onAdShown(context);
    }
}
