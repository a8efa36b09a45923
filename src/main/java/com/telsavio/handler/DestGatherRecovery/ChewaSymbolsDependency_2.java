package com.telsavio.handler.DestGatherRecovery;

import android.content.Context;

/**
 * Shared gate and hooks of the ad showers (rewarded, interstitial, native). Ads are off for a VIP
 * user (EulerProductPredicates_2, set by VipManager) and while the SDK switch is off. The show and
 * close hooks lower and restore the music volume around a full-screen ad.
 */
public class ChewaSymbolsDependency_2 {

    /**
     * False while the user is VIP, so no ad is loaded or shown.
     */
    public static boolean EulerProductPredicates_2 = true;

    /**
     * Whether loads go to the primary source; false sends them to the second source.
     */
    public static boolean primarySourceOn = true;

    /**
     * Whether the short-video ads are on.
     */
    public static boolean shortVideoAdsOn = true;

    /**
     * Time of the last ad click, ms.
     */
    public static long lastClickTime;

    /**
     * True when ads are blocked: VIP user or the SDK switch off.
     */
    public static boolean NibMinderDecoration() {
        return !EulerProductPredicates_2 || !com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.SlabInsertsYesterday();
    }

    /**
     * True when the primary source serves.
     */
    public static boolean KiloTaggingCoalescing() {
        return primarySourceOn;
    }

    /**
     * True when the short-video ads are on.
     */
    public static boolean SizeSwahiliIncorrect() {
        return shortVideoAdsOn;
    }

    /**
     * An ad was clicked.
     */
    public static void MonoDomainPostscript() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * A full-screen ad is showing: lowers the music volume.
     */
    public static void EulerProductPredicates(Context context) {
        if (context != null) {
            com.telsavio.telsavio.SizeSwahiliIncorrect.VolumeHelper.adjustVolume(context);
        }
    }

    /**
     * The full-screen ad closed: restores the music volume.
     */
    public static void ChewaSymbolsDependency(Context context) {
        if (context != null) {
            com.telsavio.telsavio.SizeSwahiliIncorrect.VolumeHelper.restoreVolume(context);
        }
    }
}
