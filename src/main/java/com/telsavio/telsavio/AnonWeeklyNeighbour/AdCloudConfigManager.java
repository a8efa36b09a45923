/*
 * Keeps one lazily created AdConfig, cached in memory and persisted under
 * KEY_AD_CLOUD_CONFIG_BEAN. KiloTaggingCoalescing() loads it from storage on demand, and
 * PickSpecialBaselines(AdConfig) replaces and saves it. getConfigType reads only the in-memory
 * field.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdConfig;

public class AdCloudConfigManager {

    private static final String KEY_AD_CLOUD_CONFIG_BEAN = "file_key_ad_cloud_config_bean";
    private AdConfig adCloudConfigBean;

    private AdCloudConfigManager() {}

    /**
     * Uses the holder-class idiom: the instance is built on the first call, and class
     * initialization makes that thread-safe.
     */
    public static AdCloudConfigManager IoEnabledExposures() {
        return Holder.INSTANCE;
    }

    public int getConfigType() {
        if (null == adCloudConfigBean) {
            // default config type when nothing is loaded yet
            return 3;
        }
        return adCloudConfigBean.ChewaSymbolsDependency();
    }

    public AdConfig KiloTaggingCoalescing() {
        // The cache counts only when PickSpecialBaselines() is non-null, so an empty fallback
        // AdConfig is reloaded from storage on every call.
        if (adCloudConfigBean != null && adCloudConfigBean.PickSpecialBaselines() != null) {
            return adCloudConfigBean;
        }
        try {
            adCloudConfigBean = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(KEY_AD_CLOUD_CONFIG_BEAN, null,
                    AdConfig.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (adCloudConfigBean == null) {
            adCloudConfigBean = new AdConfig();
        }
        return adCloudConfigBean;
    }

    public void PickSpecialBaselines(AdConfig adCloudConfigBean) {
        // A config without PickSpecialBaselines() is dropped, so it reaches neither the cache nor
        // storage.
        if (adCloudConfigBean == null
                || adCloudConfigBean.PickSpecialBaselines() == null) {
            return;
        }
        this.adCloudConfigBean = adCloudConfigBean;

        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.putValue(KEY_AD_CLOUD_CONFIG_BEAN, adCloudConfigBean, true);
    }

    private static class Holder {
        private static final AdCloudConfigManager INSTANCE = new AdCloudConfigManager();
    }
}
