/*
 * Holds a still-loaded interstitial that was removed without being shown, under a looser rule: it
 * stays available by cache time alone and sorts by that time.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

import android.content.Context;
import android.text.TextUtils;

public class ExpiredInterstitialAdObject extends InterstitialAdObject {


    public void copyFrom(InterstitialAdObject object) {
        setPlatformCacheType(getPlatformCacheType());
        setAdCacheId(object.getAdCacheId());
        setAdUnitId(object.getAdUnitId());
        String str = object.getPlatformType();
        // Marks the type as expired: "adb_i" becomes "adb_i_expired", and an empty or null type
        // becomes "expired".
        str = !TextUtils.isEmpty(str) ? str.replace("adb_i", "adb_i_expired") : "expired";
        setPlatformType(str);
        setWeight(object.mWeight);
        setCreateTime(object.mCreateTime);
        setItem(object.mItem);
        setShowDelayTime(object.getShowDelayTime());
        setPlatformId(object.getPlatformId());
        setPlatformCacheType(object.getPlatformCacheType());
    }

    @Override
    public boolean isAdAvailable(Context context) {
        if (mItem == null) {
            return false;
        }
        //已过期对象只在24小内有效
        return getCacheTimeWithInt() <= 24 * 60 * 60 * 1000;
    }

    @Override
    public int compareTo(com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject) {
        // The result is cacheTime1 minus cacheTime2, so smaller cache times order first: 1000
        // against 3000 gives -2000.
        int cacheTime1 = getCacheTimeWithInt();
        int cacheTime2 = adObject.getCacheTimeWithInt();
        return (cacheTime2 - cacheTime1) * -1;
    }
}
