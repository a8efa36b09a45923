/*
 * Serves one house ad per load call without a network request of its own. It asks
 * TelsaVioPushManager for the cached creatives and for this platform's configs, keeps each
 * creative that a config names and whose caps allow a show, then draws one by weight. The drawn
 * creative goes into a TelsaVioBaseAd handed to the listener's success callback, and an empty
 * candidate list goes down the failure path. The Random field is the only state kept between
 * calls.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioBaseAd;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Loader of the house ads (codes 200005 interstitial, 130001 native). It picks, by weight, one of
 * the creatives that the platform's configs name and whose show delay and show and click caps
 * still allow a show; with none the load fails as a no-fill.
 */
public class KiloTaggingCoalescing_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    /**
     * Error code of a load that found no creative to show.
     */
    public static final int ERROR_NO_FILL = 3;

    private final Random random = new Random();

    @Override
    public void ChewaSymbolsDependency(@NonNull Context context, AdEventListener listener, String adScenes) {
        TelsaVioPushManager manager = TelsaVioPushManager.getInstance();
        // This tracking call is made at the start of every load, before the result is known, so
        // no-fill loads pass through it too.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context, adScenes, PickSpecialBaselines(), DestGatherRecovery());
        // Starts a fetch of the creatives when none are cached.
        List<TelsaVioPushBean> beans = manager.getPushBeans(context);
        List<TelsaVioPlatformConfig> configs = manager.findPlatformConfigs(IoEnabledExposures());
        List<TelsaVioPushBean> candidates = new ArrayList<>();
        int totalWeight = 0;
        if (beans != null && configs != null) {
            for (TelsaVioPlatformConfig config : configs) {
                // Each config is matched against a copy of the creative list; a config with a null
                // ad id matches nothing.
                for (TelsaVioPushBean bean : new ArrayList<>(beans)) {
                    if (config.getAdId() == null || !config.getAdId().equals(bean.getCid())) {
                        continue;
                    }
                    if (!manager.canShow(IoEnabledExposures(), bean.getCid(), config.getShowDelayMinute(),
                            config.getShowCountMax(), config.getClickCountMax())) {
                        continue;
                    }
                    // The config's weight is written onto the creative, and the draw below reads
                    // it from there; negative weights add zero to the total.
                    bean.setWeight(config.getWeight());
                    candidates.add(bean);
                    totalWeight += Math.max(config.getWeight(), 0);
                }
            }
        }
        if (candidates.isEmpty()) {
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(),
                    ERROR_NO_FILL, "no house ad");
            if (listener != null) {
                listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery(), ERROR_NO_FILL, "no house ad", "telsavio");
            }
            return;
        }
        // With a total weight of zero, as when every weight is zero or below, the first candidate
        // is taken.
        TelsaVioPushBean chosen = candidates.get(0);
        if (totalWeight > 0) {
            // point lies in [0, totalWeight), and each candidate's weight is taken off until point
            // drops below zero. With weights 3, 0 and 5 the total is 8. Point 2 gives 2-3=-1, so
            // the first is drawn. Point 4 gives 1, then 1, then -4, so the third is drawn. A
            // weight of zero or less is never drawn here.
            int point = random.nextInt(totalWeight);
            for (TelsaVioPushBean bean : candidates) {
                point -= Math.max(bean.getWeight(), 0);
                if (point < 0) {
                    chosen = bean;
                    break;
                }
            }
        }
        // A fresh random cache id is passed to the loaded tracking call.
        String adCacheId = UUID.randomUUID().toString();
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(), adCacheId);
        TelsaVioBaseAd ad = new TelsaVioBaseAd();
        ad.setAdObject(chosen, DestGatherRecovery(), PickSpecialBaselines(), NibMinderDecoration());
        ad.setPlatformCacheType(AnonWeeklyNeighbour());
        ad.setShowDelayTime(SlabInsertsYesterday());
        ad.setPlatformId(IoEnabledExposures());
        if (listener != null) {
            listener.IoEnabledExposures(context, ad, PickSpecialBaselines(), NibMinderDecoration());
        }
    }

    /**
     * Returns the inherited field ChewaSymbolsDependency, passed as the platform type in every
     * tracking and listener call.
     */
    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    /**
     * Returns the inherited field KiloTaggingCoalescing, passed as the ad unit id in the tracking
     * calls, the failure callback and setAdObject.
     */
    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }
}
