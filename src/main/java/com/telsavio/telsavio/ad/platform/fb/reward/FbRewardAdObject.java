/*
 * Wraps a loaded RewardedVideoAd with an id and metadata, checks whether it can still be shown,
 * and shows it while forwarding its callbacks to a DestGatherRecovery_2 listener. setAdObject
 * fills the inherited fields (mItem, mAdUnitId, mPlatformType, mAdCacheId) and must run before
 * isAdAvailable or show, because both read mItem. show passes straight to showRewardedAd, which
 * attaches the callbacks and then calls the ad's own show.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

import java.io.Serializable;
import java.util.UUID;

public class FbRewardAdObject extends KiloTaggingCoalescing_2<DestGatherRecovery_2,RewardedVideoAd> implements Serializable {

    private void showRewardedAd(final Context context, final String adScene, final DestGatherRecovery_2 listener) {
        // Any Throwable from attaching the listener or showing the ad goes to the same listener
        // method as a normal close, so the caller treats a failed show like a dismissed ad.
        try {
            // The listener is attached to the loaded ad, so the show events reach the caller.
            mItem.setAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            String msg = "fb loaded failed ==" + mPlatformType + " ;;" + mAdUnitId + ";;errorCode=" +
                                    adError.getErrorMessage();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            String msg = "fb loaded successful ==" + mPlatformType + " ;;" + mAdUnitId;
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            String msg = "fb Interstitial ad onAdClicked ==" + mPlatformType + " ;;" + mAdUnitId;
                            if (listener != null) {
                                listener.KiloTaggingCoalescing(mAdCacheId, mPlatformType, mAdUnitId, 0);
                            }
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            String msg = "fb Interstitial ad onInterstitialDisplayed ==" + mPlatformType + " ;;" + mAdUnitId;
                            // An impression triggers two listener calls, IoEnabledExposures first
                            // and then DestGatherRecovery, each with the same cache id, platform
                            // type and unit id.
                            if (listener != null) {
                                listener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                                listener.DestGatherRecovery(mAdCacheId, mPlatformType, mAdUnitId);
                            }
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                            String msg = "fb Interstitial ad onInterstitialDismissed ==" + mPlatformType + " ;;" + mAdUnitId;
                            if (listener != null) {
                                listener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            // The reward is reported with the captured context and adScene before
                            // the listener hears of completion, so the report is sent even when
                            // listener is null.
                            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportReward(context,
                                    mAdCacheId, adScene, mPlatformType, mAdUnitId);

                            if (listener != null) {
                                listener.NibMinderDecoration(mAdCacheId,mPlatformType,mAdUnitId);
                            }
                        }
                    });

            // The listener is set before show is called, so events raised while showing reach it.
            mItem.show();
        } catch (Throwable t) {
            t.printStackTrace();
            if (listener != null) {
                listener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
            }
        }
    }


    @Override
    public boolean isAdAvailable(Context context) {
        // All three checks must pass: the base-class test, the ad having finished loading, and the
        // ad not being invalidated; the first check that fails returns false.
        if (!super.isAdAvailable(context)) {
            return false;
        }
        if (!mItem.isAdLoaded()) {
            return false;
        }

        if (mItem.isAdInvalidated()) {
            return false;
        }

        return true;
    }

    @Override
    public void setAdObject(RewardedVideoAd adObject, String adUnitId, String RewardedVideoAdFromType, int weight) {
        // Each call draws a fresh random id, so the same ad set twice gets two different cache
        // ids; the third argument becomes mPlatformType and the fourth mWeight.
        mAdCacheId = UUID.randomUUID().toString();
        mAdUnitId = adUnitId;
        mPlatformType = RewardedVideoAdFromType;
        mWeight = weight;

        // The creation time is recorded in epoch milliseconds at the moment the ad is set.
        mCreateTime = System.currentTimeMillis();

        mItem = adObject;
    }

    @Override
    public void show(Context context,String adScene,DestGatherRecovery_2 listener) {
        showRewardedAd(context,adScene,listener);
    }
}
