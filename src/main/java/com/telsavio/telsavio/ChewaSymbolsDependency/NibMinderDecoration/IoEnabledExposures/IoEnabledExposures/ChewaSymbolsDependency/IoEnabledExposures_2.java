/*
 * Loads one AdMob rewarded ad per unit and reports the result to an AdEventListener.
 * ChewaSymbolsDependency skips a unit that has no id or that KiloTaggingCoalescing_2 marks busy,
 * marks it loading, starts the request and reports it. The load callback gives the ad a random
 * cache id, records it as the unit's loaded ad and passes it on as a RewardedAdItem. The failure
 * callback frees the unit.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.RewardedAdItem;
import com.telsavio.telsavio.listener.AdEventListener;

import java.util.UUID;

/**
 * Loader of AdMob rewarded ads (codes 110001, 300001). A loaded ad goes to the load listener as a
 * RewardedAdItem; a failed load goes to its failure callback with AdMob's error code.
 */
public class IoEnabledExposures_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    @Override
    public void ChewaSymbolsDependency(@NonNull final Context context, final AdEventListener listener, final String adScenes) {
        final String adUnitId = DestGatherRecovery();
        // Busy covers both a running request and a loaded ad still in the cache, so this loader
        // starts no second request for that unit.
        if (TextUtils.isEmpty(adUnitId) || KiloTaggingCoalescing_2.isBusy(adUnitId)) {
            return;
        }
        // Marked before loadAd, so a call that arrives while the request runs is turned away at
        // the busy check.
        KiloTaggingCoalescing_2.setLoading(adUnitId);
        final RewardedAd rewardedAd = new RewardedAd(context, adUnitId);
        try {
            rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // The cache id ties the unit's state to this ad, so
                    // KiloTaggingCoalescing_2.DestGatherRecovery frees the unit only when this
                    // same ad leaves the cache.
                    String adCacheId = UUID.randomUUID().toString();
                    KiloTaggingCoalescing_2.setLoaded(adUnitId, adCacheId);
                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context, adScenes, PickSpecialBaselines(), adUnitId, adCacheId);
                    RewardedAdItem item = new RewardedAdItem();
                    item.setAdObject(rewardedAd, adUnitId, PickSpecialBaselines(), NibMinderDecoration());
                    item.setAdCacheId(adCacheId);
                    item.setPlatformCacheType(AnonWeeklyNeighbour());
                    item.setShowDelayTime(SlabInsertsYesterday());
                    item.setPlatformId(IoEnabledExposures());
                    if (listener != null) {
                        listener.IoEnabledExposures(context, item, PickSpecialBaselines(), NibMinderDecoration());
                    }
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Clearing the state lets the next call retry the unit.
                    KiloTaggingCoalescing_2.setFailed(adUnitId);
                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), adUnitId,
                            errorCode, "admob rewarded load failed");
                    if (listener != null) {
                        listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), adUnitId, errorCode, "admob rewarded load failed", "admob");
                    }
                }
            });
            // Reported after loadAd returns, so it runs only when starting the request threw
            // nothing.
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context, adScenes, PickSpecialBaselines(), adUnitId);
        } catch (Throwable e) {
            e.printStackTrace();
            // Without this, the unit would stay marked as loading and every later load for it
            // would be skipped.
            KiloTaggingCoalescing_2.setFailed(adUnitId);
        }
    }

    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }
}
