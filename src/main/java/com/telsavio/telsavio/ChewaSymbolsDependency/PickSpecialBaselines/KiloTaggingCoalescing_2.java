package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the ad cache engines. One engine serves one scene type (110000 rewarded, 300000 second
 * rewarded source, 200000 interstitial, 130000 bottom native): it builds its loaders from the
 * cloud config entries of that type, keeps the loaded ads and tells the load listeners.
 * Subclasses make the loaders, load, hand out and show.
 */
public abstract class KiloTaggingCoalescing_2 {

    /**
     * Loaded ads, created on the first successful load.
     */
    protected List IoEnabledExposures;

    /**
     * Load listeners (listener.ChewaSymbolsDependency_2).
     */
    protected List KiloTaggingCoalescing = new CopyOnWriteArrayList();

    /**
     * Time of the last load start, ms.
     */
    protected long NibMinderDecoration;

    /**
     * Loaders built from the cloud config entries of this scene type.
     */
    protected List PickSpecialBaselines = new CopyOnWriteArrayList();

    /**
     * The scene type this engine serves.
     */
    protected final int adSceneType;

    /**
     * Config type the loaders were built from; a new config type rebuilds them.
     */
    private int loadersConfigType = Integer.MIN_VALUE;

    public KiloTaggingCoalescing_2(int adSceneType) {
        this.adSceneType = adSceneType;
    }

    /**
     * Makes the loader for one config entry, or null for a platform this engine does not serve.
     */
    public abstract com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta);

    /**
     * Takes the next available cached ad out of the cache, or null.
     */
    public abstract com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 NibMinderDecoration(@NonNull Context context);

    /**
     * Whether a cached ad is available.
     */
    public abstract boolean SlabInsertsYesterday(@NonNull Context context);

    /**
     * Shows a cached ad for the scene.
     */
    public abstract void YardsWrittenOverhang(@NonNull Context context, String adScenes, com.telsavio.telsavio.listener.AdListenerAdapter listener);

    /**
     * Starts loading through every loader.
     */
    public abstract void EulerProductPredicates(@NonNull Context context);

    /**
     * Config entries of the given scene type, or null when the config has none.
     */
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdConfig config = com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing();
        switch (unitType) {
            case 110000:
                return config.PickSpecialBaselines();
            case 300000:
                return config.getSpecialVideoAdCloud();
            case 200000:
                return config.getCommonAdCloud();
            default:
                return null;
        }
    }

    /**
     * Type of the config in force.
     */
    public int DestGatherRecovery() {
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().ChewaSymbolsDependency();
    }

    /**
     * Whether loading may start: ads are switched on and there is at least one loader. The
     * loaders are built from the config on the first call and again when the config type changes.
     */
    public boolean ParFieldsExpression(@NonNull Context context) {
        if (!com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.SlabInsertsYesterday()) {
            return false;
        }
        int configType = DestGatherRecovery();
        if (PickSpecialBaselines.isEmpty() || configType != loadersConfigType) {
            PickSpecialBaselines.clear();
            List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> metas = SizeSwahiliIncorrect(adSceneType);
            if (metas != null) {
                for (com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta : metas) {
                    com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader loader = LinesNotifyPerformed(meta);
                    if (loader != null) {
                        PickSpecialBaselines.add(loader);
                    }
                }
            }
            loadersConfigType = configType;
        }
        return !PickSpecialBaselines.isEmpty();
    }

    /**
     * Copies a config entry onto its loader.
     */
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader CheckFastestRearrange(
            com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader loader,
            com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta) {
        loader.InterTimersBleeding(meta.DestGatherRecovery());
        loader.SkinTraitsChromaticity(meta.PickSpecialBaselines());
        loader.MonoDomainPostscript(meta.ChewaSymbolsDependency());
        loader.LinesNotifyPerformed(meta.SizeSwahiliIncorrect());
        loader.IdiomFunnelParameters(meta.IoEnabledExposures());
        loader.ThemeGatewayGaussian(meta.NibMinderDecoration());
        loader.SlashTextureCombining(meta.KiloTaggingCoalescing());
        return loader;
    }

    /**
     * Tells every load listener that an ad was loaded.
     */
    public void SkinTraitsChromaticity(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad,
                                       String platformType, int priority) {
        for (Object listener : KiloTaggingCoalescing) {
            ((com.telsavio.telsavio.listener.AdEventListener) listener).IoEnabledExposures(context, ad, platformType, priority);
        }
    }

    /**
     * Tells every load listener that a load failed.
     */
    public void MonoDomainPostscript(Context context, String platformType, String adUnitId,
                                     int errorCode, String errorInfo, String domain) {
        for (Object listener : KiloTaggingCoalescing) {
            ((com.telsavio.telsavio.listener.AdEventListener) listener).KiloTaggingCoalescing(context, platformType, adUnitId, errorCode, errorInfo, domain);
        }
    }

    /**
     * Called with true just before a cached ad is shown: stores the platform's last show time,
     * which the show delay of the ads is measured from.
     */
    public void SlashTextureCombining(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad, boolean toShow) {
        if (ad == null || !toShow) {
            return;
        }
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(
                com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2.PickSpecialBaselines + ad.getPlatformType(), System.currentTimeMillis());
    }

    /**
     * Adds a load listener; adding one twice keeps one entry.
     */
    public void InterTimersBleeding(com.telsavio.telsavio.listener.AdEventListener listener) {
        if (listener != null && !KiloTaggingCoalescing.contains(listener)) {
            KiloTaggingCoalescing.add(listener);
        }
    }

    /**
     * Removes a load listener.
     */
    public void IdiomFunnelParameters(com.telsavio.telsavio.listener.AdEventListener listener) {
        KiloTaggingCoalescing.remove(listener);
    }
}
