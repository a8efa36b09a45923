/*
 * Loads rewarded ads on top of BaseAdLoader; its two getters return the platform type and ad unit
 * id that the base setters stored. buildRewardObject passes every base setting (ids, weight, cache
 * type, show delay, platform id) onto an ad object and hands that object to the event listener.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.AdEventListener;

public class RewardedAdLoader extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    @Override
    public void ChewaSymbolsDependency(Context context, AdEventListener listener, String adScenes) {
        if (!(context instanceof Activity)) {
            return;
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

    private void buildRewardObject(@NonNull Context context, KiloTaggingCoalescing_2 object, String scenes, AdEventListener adLoadListener, String adCacheId) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context, scenes, PickSpecialBaselines(), DestGatherRecovery(), adCacheId);
        // A null object is replaced by a new RewardedAd; an object passed in is reused and its
        // settings are overwritten.
        if (object == null) {
            object = new RewardedAd();
        }
        object.setAdObject(new Object(), DestGatherRecovery(), PickSpecialBaselines(), NibMinderDecoration());
        object.setPlatformCacheType(AnonWeeklyNeighbour());
        object.setShowDelayTime(SlabInsertsYesterday());
        object.setPlatformId(IoEnabledExposures());
        // A null listener skips only the notification; the object is still filled in.
        if (adLoadListener != null) {
            adLoadListener.IoEnabledExposures(context, object, PickSpecialBaselines(), NibMinderDecoration());
        }
    }
}
