/*
 * Represents a rewarded ad object. setAdObject stores the item, ad unit id, platform type and
 * weight in inherited fields. show needs an Activity: it calls the listener's DestGatherRecovery
 * with the cache id, platform type and ad unit id, passes the same ids to ShowTracker, and then
 * runs AppInitializer's one-time setup.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.AppInitializer;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class RewardedAd extends KiloTaggingCoalescing_2<DestGatherRecovery_2, Object> {

    @Override
    public boolean isAdAvailable(Context context) {
        boolean available = false;
        try {
            TextUtils.isEmpty(mAdUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return available;
    }


    @Override
    public void setAdObject(Object object, String adUnitId, String adPlatformType, int adPlatformWeight) {
        mItem = object;
        mAdUnitId = adUnitId;
        mPlatformType = adPlatformType;
        mWeight = adPlatformWeight;
    }

    @Override
    public void show(Context context, String adScenes, DestGatherRecovery_2 listener) {
        // A Context that is not an Activity returns here without touching the listener.
        if (!(context instanceof Activity)) {
            return;
        }

        // The listener is called before ShowTracker checks the ad unit id, so it fires even when
        // ShowTracker skips an empty id. A null listener throws here.
        listener.DestGatherRecovery(mAdCacheId, getPlatformType(), mAdUnitId);
        ShowTracker.show((Activity) context, mAdCacheId, mAdUnitId, listener);
        AppInitializer.initialize(context);
    }

    @Override
    public void onRemove(Context context, boolean isUseToShow) {
        super.onRemove(context, isUseToShow);

    }
}
