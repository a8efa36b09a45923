/*
 * Turns a loaded AdMob interstitial into a showable cache entry. setAdObject stamps the load time,
 * isAdAvailable decides whether it may be shown, show attaches reporting callbacks and displays
 * it, and onRemove cleans up afterwards. Open, click, close and paid events go to the
 * ChewaSymbolsDependency_2 or IoEnabledExposures_2 reporters along with the cache id, unit id and
 * platform type. Open, click and close also reach the caller's AdListenerAdapter. An entry removed
 * unused while still loaded is copied into an ExpiredInterstitialAdObject and passed to
 * PickSpecialBaselines_2.IoEnabledExposures().
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.OnPaidEventListener;
import com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig;

/**
 * Wraps one loaded InterstitialAd for display. It counts as available only while the SDK reports
 * it loaded and its age stays within AdCacheConfig.IoEnabledExposures().
 */
public class InterstitialAdObject extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2<com.telsavio.telsavio.listener.AdListenerAdapter, InterstitialAd> {
    /**
     * Set when the ad opens; onAdClosed subtracts it from the close time to report how long the ad
     * stayed open.
     */
    private long openTime;

    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context)) {
            return false;
        }

        if (!mItem.isLoaded()) {
            return false;
        }

        // Example: with a limit of 3,600,000 and mCreateTime 1,000, the ad is still available at
        // 3,601,000 but not at 3,601,001.
        return !(System.currentTimeMillis() - mCreateTime > AdCacheConfig.IoEnabledExposures());
    }

    @Override
    public void onRemove(Context context, boolean isUseToShow) {
        // Runs on every removal, shown or not; when the ids match, the manager drops this unit's
        // holder, so it no longer blocks a later load for the unit.
        AdCacheManager.removeIfMatch(getAdUnitId(), mAdCacheId);
        if (isUseToShow) {
            return;
        }
        if (mItem == null || !mItem.isLoaded()) {
            //不缓存已过期对象
            return;
        }
        //创建已过期对象
        ExpiredInterstitialAdObject object = new ExpiredInterstitialAdObject();
        object.copyFrom(this);
        //添加到已过期集合
        com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.PickSpecialBaselines_2.IoEnabledExposures().KiloTaggingCoalescing(context, object);
    }

    @Override
    public void setAdObject(InterstitialAd interstitialAd, String adUnitId, String platformType, int adObjectWeight) {
        this.mAdUnitId = adUnitId;
        this.mPlatformType = platformType;
        this.mWeight = adObjectWeight;
        // isAdAvailable measures the entry's age from this time.
        this.mCreateTime = System.currentTimeMillis();
        this.mItem = interstitialAd;
    }


    @Override
    public void show(final Context context, String adScenes, final com.telsavio.telsavio.listener.AdListenerAdapter listener) {
        showAd(context, adScenes, listener);

    }

    private void showAd(final Context context, final String adScenes, final com.telsavio.telsavio.listener.AdListenerAdapter listener) {
        // Does nothing, and sends no callback to the listener, when the ad is missing or not
        // loaded.
        if (mItem == null || !mItem.isLoaded()) {
            return;
        }
        // This replaces the load listener that BaseInterstitialProvider set on this same
        // InterstitialAd, so those load callbacks stop running for this ad.
        mItem.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.PickSpecialBaselines(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, getCacheTime());
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.NibMinderDecoration();

                if (listener != null) {
                    listener.KiloTaggingCoalescing(mAdCacheId, mPlatformType, mAdUnitId, 0);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.DestGatherRecovery(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, System.currentTimeMillis() - openTime);
                if (listener != null) {
                    listener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                }
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();
                //展开广告开始时间
                openTime = System.currentTimeMillis();

                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.YardsWrittenOverhang(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, getCacheTime());
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SugarLevelsAggregate();

                if (listener != null) {
                    listener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                }
            }
        });

        mItem.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2.logAdValue(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), mItem.getResponseInfo());
            }
        });

        // Errors from show are printed and swallowed, so the caller gets no signal that the ad
        // failed to display.
        try {
            mItem.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
