/*
 * Holds process-wide ad settings in static fields and forwards setup values into static fields of
 * other classes, so every member is static and no instance is needed. The initializer copies the
 * app identity unconditionally but applies the key, token and raw resource only when they are
 * given, leaving earlier values otherwise. Readers get defaults lazily: the shared LiveData is
 * created on first request, the cache time is reset when not positive, and the gaid is loaded from
 * storage while it is empty.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import android.text.TextUtils;

import androidx.annotation.RawRes;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.DestGatherRecovery_2;
import com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdConfig;

/**
 * 广告缓存配置文件
 */
public class AdCacheConfig {


    public static int displayChoices;

    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, three hours; the product fits in int before widening to
     * long.
     */
    private static final long DEFAULT_CACHE_TIME_MS = 3 * 60 * 60 * 1000;//默认广告缓存时间
    private static boolean adAvailable = true;                /* 是否开启广告 */
    private static long admobCacheAvailableTime = DEFAULT_CACHE_TIME_MS; /* 允许缓存广告时间，ms*/
    private static MutableLiveData<AdConfig> configLiveData;
    private static String gaid;

    /**
     * App初始化的要素
     */
    public static void AnonWeeklyNeighbour(String channel, String appName, String appId,
                                  String appVersionName, int appVersionCode,
                                  String hmacKey,
                                  String tokenValue, @RawRes int localDataRawRes) {
        PickSpecialBaselines_2.ChewaSymbolsDependency = channel;
        PickSpecialBaselines_2.KiloTaggingCoalescing = appName;
        PickSpecialBaselines_2.NibMinderDecoration = appId;
        PickSpecialBaselines_2.IoEnabledExposures = appVersionName;
        PickSpecialBaselines_2.PickSpecialBaselines = appVersionCode;
        // A null or empty key leaves the previously stored value in place.
        if (!TextUtils.isEmpty(hmacKey)) {
            com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.NibMinderDecoration = hmacKey;
        }

        if (!TextUtils.isEmpty(tokenValue)) {
            com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.PickSpecialBaselines = tokenValue;
        }

        // Zero means no resource was passed, so the previously stored id is kept.
        if (localDataRawRes != 0) {
            com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.DestGatherRecovery = localDataRawRes;
        }
    }

    public static MutableLiveData<AdConfig> getConfigLiveData() {
        // Created on first call only; every later call returns the same instance, so observers and
        // posters share one stream.
        if (configLiveData == null) {
            configLiveData = new MutableLiveData<>();
        }
        return configLiveData;
    }

    public static void PickSpecialBaselines(boolean isAvailable) {
        ChewaSymbolsDependency_2.IoEnabledExposures = isAvailable;
    }

    public static void EulerProductPredicates(boolean adAvailable) {
        AdCacheConfig.adAvailable = adAvailable;
    }

    public static void DestGatherRecovery(boolean isAvailable) {
        DestGatherRecovery_2.analyticsEnabled = isAvailable;
    }

    public static long IoEnabledExposures() {
        // Any value below 1, e.g. 0 or -5, is replaced by 10,800,000 and written back, so later
        // calls return the default without rechecking.
        if (admobCacheAvailableTime < 1) {
            admobCacheAvailableTime = DEFAULT_CACHE_TIME_MS;
        }
        return admobCacheAvailableTime;
    }

    public static String KiloTaggingCoalescing() {
        // Only an empty cached value triggers a storage read; if storage also yields "", the next
        // call reads again.
        if (TextUtils.isEmpty(gaid)) {
            gaid = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString("base_storage_common_gaid", "");
        }
        return gaid;
    }

    /**
     * No range check here; non-positive values are corrected when read back.
     */
    public static void setAdmobCacheAvailableTime(long sAdmobCacheAvailableTime) {
        admobCacheAvailableTime = sAdmobCacheAvailableTime;
    }

    public static boolean SlabInsertsYesterday() {
        return adAvailable;
    }

    public static void dispatchInstall(com.telsavio.telsavio.EulerProductPredicates.CampaignParams installBean) {
        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().SlabInsertsYesterday(installBean);
    }

    public static void NibMinderDecoration(String adShowKey, String adClickKey) {
        ChewaSymbolsDependency_2.AdoptTouchesCallbacks = adShowKey;
        ChewaSymbolsDependency_2.LemmaPacketsDecomposed = adClickKey;
    }

    public static void ParFieldsExpression(AdConfig adConfigBean) {
        AdCloudConfigManager.IoEnabledExposures().PickSpecialBaselines(adConfigBean);
    }

    public static void SizeSwahiliIncorrect(int adChoices) {
        AdCacheConfig.displayChoices = adChoices;
    }

    /**
     * Setting null or "" here makes the next read fall back to storage.
     */
    public static void SkinTraitsChromaticity(String mGaid) {
        AdCacheConfig.gaid = mGaid;
    }
}
