/*
 * Package-private base whose static members the ad helpers share. These are the 3000 ms show
 * cooldown, the 1000 ms load debounce, a single lastShowTime used by all reward helpers, AdCache
 * hooks for show and close, and one slot that adapts an AdLoadListener for RewardAdManager.
 */
package com.torneria.freecall.common.ad.helper;

import android.content.Context;

import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.listener.AdLoadListener;
import com.telsavio.telsavio.listener.ExtendedAdEventListener;
import com.torneria.freecall.common.IoEnabledExposures.NibMinderDecoration.AdCache;

/**
 * @ClassName AdHelperBase
 */
class AdHelperBase {
    static final long SHOW_INTERVAL_MS = 3000;
    static final long DEBOUNCE_MS = 1000;
    /**
     * Every subclass shares this field, so a rewarded show in one helper starts the cooldown for
     * the others.
     */
    static long lastShowTime;

    static void reportAdClose(Context context) {
        AdCache.release(context);
    }

    static void reportAdShow(Context context) {
        AdCache.init(context);
    }

    /**
     * The rewarded-ad manager keeps one load listener; these hold the helper listener it wraps.
     */
    private static AdLoadListener rewardLoadListener;
    private static ExtendedAdEventListener rewardLoadListenerWrapper;

    static void addRewardLoadListener(final AdLoadListener listener) {
        // Each call overwrites both fields, so only the listener from the most recent call can
        // later be removed.
        rewardLoadListener = listener;
        rewardLoadListenerWrapper = new ExtendedAdEventListener() {
            @Override
            public void IoEnabledExposures(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int priority) {
                listener.onLoadSuccess(context, adObject, adPlatformType, priority);
            }

            @Override
            public void KiloTaggingCoalescing(Context context, String adPlatformType, String adUnitId, int errorCode, String errorMessage, String domain) {
                listener.onLoadFailed();
            }

            @Override
            public void ChewaSymbolsDependency() {
                listener.onLoadStart();
            }
        };
        RewardAdManager.LhForwardSedentary(rewardLoadListenerWrapper);
    }

    static void removeRewardLoadListener(AdLoadListener listener) {
        // The listener is matched by reference and only if it is the current one. Any other
        // listener, or a second remove, does nothing.
        if (listener == rewardLoadListener && rewardLoadListenerWrapper != null) {
            RewardAdManager.LightBetterReferences(rewardLoadListenerWrapper);
            rewardLoadListener = null;
            rewardLoadListenerWrapper = null;
        }
    }
}
