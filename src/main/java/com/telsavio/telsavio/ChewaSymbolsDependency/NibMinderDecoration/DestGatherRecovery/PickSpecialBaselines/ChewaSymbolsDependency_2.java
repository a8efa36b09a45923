/*
 * Holds one rewarded ad entry: setAdObject records the ad object, unit id, platform type and
 * weight, and show passes the cached id, unit id and listener to PickSpecialBaselines_2, then runs
 * AppInitializer.initialize. Showing needs an Activity context.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class ChewaSymbolsDependency_2
        extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2<com.telsavio.telsavio.listener.AdListenerAdapter, Object> {



    @Override
    public void onRemove(Context context, boolean isUseToShow) {
        super.onRemove(context, isUseToShow);
    }

    @Override
    public void show(Context context, String adScene, final com.telsavio.telsavio.listener.AdListenerAdapter rewardedListener) {
        // Any other context returns here, before the listener is stored or the initializer runs.
        if (!(context instanceof Activity)) {
            return;
        }
        // The listener is kept only when mAdUnitId is non-empty and the activity is not finishing,
        // while initialize runs in either case.
        PickSpecialBaselines_2.KiloTaggingCoalescing((Activity) context, mAdCacheId, mAdUnitId, rewardedListener);
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.AppInitializer.initialize(context);
    }

    @Override
    public void setAdObject(Object unityRewardedVideoAd, String mayaAdId, String mayaId, int weight) {
        this.mItem = unityRewardedVideoAd;
        this.mAdUnitId = mayaAdId;
        this.mPlatformType = mayaId;
        this.mWeight = weight;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        try {
            if (!TextUtils.isEmpty(this.mAdUnitId)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

}
