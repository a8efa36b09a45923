/*
 * Decides whether to request an ad when the user comes back, based on how long they were away.
 * recordLeaveAppTime saves the current time. loadHotSplash later goes ahead only if more than two
 * minutes have passed and LinesNotifyPerformed reports a configuration. It then logs and makes the
 * request through PageUplinkFaeroese, passing a listener that saves a timestamp per platform and
 * logs callbacks. onAdError is not overridden, so error callbacks do nothing.
 */
package com.telsavio.telsavio.unit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.LinesNotifyPerformed;
import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdUnitHelper {

    /**
     * The key is DestGatherRecovery_2.PickSpecialBaselines plus a fixed suffix. The same prefix
     * plus a platform type is the key for the timestamps written in the first callback.
     */
    public static final String LEAVE_APP_TIMESTAMP_KEY = DestGatherRecovery_2.PickSpecialBaselines + "leave_app_timestamp";

    private static boolean isAdConfigured(@NonNull Context context) {
        return LinesNotifyPerformed.JouleFootersImmutable().SlabInsertsYesterday(context);
    }

    public static void recordLeaveAppTime(){
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(LEAVE_APP_TIMESTAMP_KEY,System.currentTimeMillis());
    }

    public static void loadHotSplash(Context context) {
        // The time check runs before the configuration check, so a recent return skips
        // isAdConfigured entirely.
        if(!isIntervalExceeded()) {
            return ;
        }
        
        if(!isAdConfigured(context)) {
            return ;
        }

        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.PickSpecialBaselines_2.logDefaultOpen();
        LinesNotifyPerformed.JouleFootersImmutable().PageUplinkFaeroese(new AdListenerAdapter() {
            @Override
            public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SkinTraitsChromaticity(DestGatherRecovery_2.PickSpecialBaselines + adPlatformType, System.currentTimeMillis());
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.PickSpecialBaselines_2.logAction2(adCacheId, adPlatformType, adUnitId);
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int clickZone) {
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.PickSpecialBaselines_2.logAction3(adCacheId, adPlatformType, adUnitId);
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {

            }
        },context);
    }

    private static boolean isIntervalExceeded() {
        // Defaults to 0 when nothing is stored. The interval then equals the full current epoch
        // time, which always exceeds the limit, so the first return passes.
        double leaveAppTimeLong = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.SlabInsertsYesterday(LEAVE_APP_TIMESTAMP_KEY,0l);
        double interval = System.currentTimeMillis() - leaveAppTimeLong;
        String intervalStr = String.valueOf(interval);
        com.bribeza.base.util.LogUtils.d("hot splash interval",intervalStr);
        // The comparison is strictly greater. Leaving at 1,000,000 and checking at 1,090,000 gives
        // 90,000, which is not over 120,000, so the result is false. An interval of exactly
        // 120,000 is also false.
        if(interval > getHotSplashIntervalMillis()) {
            return true;
        }
        return false;
    }

    private static double getHotSplashIntervalMillis() {
        return 2 * 60 * 1000;
    }
}
