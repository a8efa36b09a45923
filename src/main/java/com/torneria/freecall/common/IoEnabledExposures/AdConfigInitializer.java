/*
 * Sets up the ad SDK and builds its ad configuration. applyAdConfig initialises the SDK and sets
 * native resources and cache options. loadAds first applies the theme resources. It then fills an
 * AdConfig from the cloud bean when that bean has call placements, and otherwise from the local
 * AdPlacementConfigs defaults. It hands that config to AdCacheConfig, and on the cloud path the
 * push config goes to the house-ad manager. The region list is passed to ConnectState on every
 * run, even when building the config failed.
 */
package com.torneria.freecall.common.IoEnabledExposures;

import android.content.Context;
import android.util.Log;

import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.R;
import com.telsavio.handler.ConnectState;
import com.telsavio.telsavio.AnonWeeklyNeighbour.NativeAdResources;
import com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig;
import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdConfig;

/**
 * 广告sdk参数初始化配置
 */

public class AdConfigInitializer {

    /**
     * With a null context nothing runs: the SDK is not initialised and no cache options are set.
     */
    public static void applyAdConfig(Context c) {
        if (c == null){
            return;
        }
        // telsavio 初始化
        com.telsavio.telsavio.ChewaSymbolsDependency.AdInitializer.init(c, "", "");

        NativeAdResources.setNativeAdResources(-1, R.drawable.ad_native_btn_bg,
                -1,-1,-1,
                -1,-1,-1);
        // These three cache calls run after init and take fixed arguments.
        AdCacheConfig.SizeSwahiliIncorrect(1);
        AdCacheConfig.PickSpecialBaselines(true);
        AdCacheConfig.DestGatherRecovery(true);
    }

    /**
     * Runs in three steps: theme, then the ad config, then regions. Only the middle step is
     * guarded by the try, so an exception from the ConnectState line still leaves this method.
     */
    public static void loadAds() {

        ThemeResources.applyTheme();

        // Any exception while reading or copying the cloud config is logged and config is left
        // null, so no partly filled config is passed on below.
        AdConfig config = null;
        try {
            // If getInstance() or getConfig() returns null, the NullPointerException is caught
            // below like any other failure.
            com.torneria.freecall.common.ad.bean.AdConfig touchAdCloudConfig = CloudConfigManager.getInstance().getConfig().getTouchAdCloudConfigBean();
            // The cloud branch is taken only when both the cloud bean and its getCallCloud()
            // value exist; otherwise every value comes from the local defaults.
            if (touchAdCloudConfig == null || touchAdCloudConfig.getCallCloud() == null) {
                // 云端配置缺失时使用本地广告位
                config = new AdConfig();
                // A new instance is needed on each load because each of its getters appends its
                // items again. Its fallback list comes back empty, so the local path sets no
                // fallback placements.
                AdPlacementConfigs ads = new AdPlacementConfigs();
                config.AlongRotorsAltitude(ads.getRewardPlacements());
                config.JouleFootersImmutable(ads.getNativePlacements());
                config.ThenCiphersStretching(ads.getCreditPlacements());
                config.CheckFastestRearrange(ads.getCallPlacements());
                config.EchoServiceAuthorities(ads.getFallbackPlacements());
                // These three fixed numbers fill the same slots that the cloud branch fills from
                // getAdMaxCacheCount, getShowFbLoadingTime and getVideoMaxCacheCount.
                config.SugarLevelsAggregate(10);
                config.LhForwardSedentary(1500);
                config.YardsWrittenOverhang(3);
            } else {
                // The cloud branch also sets special video, push, extra native and short video
                // slots. The local branch leaves those slots unset.
                config = new AdConfig();
                config.JouleFootersImmutable(touchAdCloudConfig.getNativeCloud());
                config.NilLongerReturned(touchAdCloudConfig.getSpecialVideoCloud());
                config.LeaveVariantResolving(touchAdCloudConfig.getTelsavioPushCloud());
                config.AlongRotorsAltitude(touchAdCloudConfig.getVideoCloud());
                config.LightBetterReferences(touchAdCloudConfig.getExtraNativeCloud());
                config.ClearColorsDetermine(touchAdCloudConfig.getShortVideoCloud());
                config.ThenCiphersStretching(touchAdCloudConfig.getCreditCloud());
                config.CheckFastestRearrange(touchAdCloudConfig.getCallCloud());
                config.EchoServiceAuthorities(touchAdCloudConfig.getEncourageCloud());
                config.SugarLevelsAggregate(touchAdCloudConfig.getAdMaxCacheCount());
                config.LhForwardSedentary(touchAdCloudConfig.getShowFbLoadingTime());
                config.YardsWrittenOverhang(touchAdCloudConfig.getVideoMaxCacheCount());
                // The house-ad creatives and rules go to the house-ad manager.
                com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.PushAndSenseConfig push = new com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.PushAndSenseConfig();
                push.setAppPushConfig(touchAdCloudConfig.getAppPushConfig());
                push.setTelsavioSenseConfig(touchAdCloudConfig.getTelsavioShowConfig());
                com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager.getInstance().updateConfig(push);
            }
        } catch (Exception e) {
            Log.e("AdConfigInitializer", "Failed to build ad config", e);
            config = null;
        }
        // 配置代码广告配置
        if (config != null) {
            // Skipped when config is null, so after a failure ParFieldsExpression is not called at
            // all on this run.
            AdCacheConfig.ParFieldsExpression(config);
        }
        // Outside the try, so this runs whether or not the ad config was built.
        ConnectState.PickSpecialBaselines(CloudConfigManager.getInstance().getRegions());
    }

}
