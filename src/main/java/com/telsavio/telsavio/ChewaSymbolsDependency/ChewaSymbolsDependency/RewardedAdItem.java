/*
 * Wraps a loaded RewardedAd as a cacheable item and shows it full screen from an Activity.
 * showRewardedAd turns the ad's RewardedAdCallback events into a local FullScreenContentCallback
 * and reward listener. These report impressions, rewards and paid values, and forward each event
 * to the DestGatherRecovery_2 listener. setAdObject records the creation time that both
 * isAdAvailable and the elapsed-seconds report measure from. onRemove runs the superclass cleanup
 * before a further call keyed by unit id and cache id.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class RewardedAdItem extends KiloTaggingCoalescing_2<DestGatherRecovery_2, RewardedAd> {


    @Override
    public void show(final Context context, String adScenes, final DestGatherRecovery_2 iAdVideoShowListener) {
        showRewardedAd(context, adScenes, iAdVideoShowListener);
    }


    private void showRewardedAd(final Context context, String adScenes, final DestGatherRecovery_2 iAdVideoShowListener) {

        // A context that is not an Activity returns silently without any listener callback, since
        // show is given the context cast to Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            // With no loaded ad nothing is shown and the listener hears nothing.
            if (mItem != null) {
                final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show and a dismissal both end in this same listener callback,
                        // so this call alone does not tell the listener which one happened.
                        if (iAdVideoShowListener != null) {
                            iAdVideoShowListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The impression report carries the whole seconds since load. After it,
                        // the listener receives IoEnabledExposures and then DestGatherRecovery, in
                        // that order.
                        ChewaSymbolsDependency_2.YardsWrittenOverhang(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, elapsedSeconds());
                        if (iAdVideoShowListener != null) {
                            iAdVideoShowListener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                        }

                        if (iAdVideoShowListener != null) {
                            iAdVideoShowListener.DestGatherRecovery(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (iAdVideoShowListener != null) {
                            iAdVideoShowListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }
                };


                final OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward is reported before the listener is told about it.
                        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportReward(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId);
                        if (iAdVideoShowListener != null) {
                            iAdVideoShowListener.NibMinderDecoration(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }
                };

                mItem.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Paid values are logged together with the ad's response info.
                        IoEnabledExposures_2.logAdValue(context, mAdCacheId, adScenes, mPlatformType, mAdUnitId, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), mItem.getResponseInfo());
                    }
                });

                // RewardedAd 19.0.1 reports the show through a RewardedAdCallback.
                mItem.show((Activity) context, new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Opened maps to the shown event, which also triggers the impression
                        // report.
                        fullScreenContentCallback.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Only the integer code is kept; the message and domain are empty strings.
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(errorCode, "", ""));
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        onUserEarnedRewardListener.onUserEarnedReward(rewardItem);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception or error while setting up or showing is reported to the listener the
            // same way as a failed show.
            e.printStackTrace();
            if (iAdVideoShowListener != null) {
                iAdVideoShowListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (iAdVideoShowListener != null) {
                iAdVideoShowListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
            }
        }


    }

    /**
     * Returns whole seconds since setAdObject, truncated, so 2500 ms gives 2. It returns -1 when
     * no creation time was recorded (still 0) or when the difference is zero or negative.
     */
    private long elapsedSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        long mem = currentTimeMillis - mCreateTime;
        if (mem > 0 && mCreateTime != 0) {
            return (mem / 1000);
        }
        return -1;
    }


    @Override
    public void setAdObject(RewardedAd ad, String adUnitId, String platform, int appId) {
        mAdUnitId = adUnitId;
        mPlatformType = platform;
        // The appId argument is stored as the item's weight.
        mWeight = appId;
        mCreateTime = System.currentTimeMillis();
        mItem = ad;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        // Checks only the loaded item and its age; the superclass availability check is not
        // consulted here.
        if (mItem == null) {
            return false;
        }
        // Uses the same inclusive millisecond limit, so an item exactly at the limit is still
        // available.
        return (System.currentTimeMillis() - mCreateTime) <= com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.IoEnabledExposures();
    }

    @Override
    public void onRemove(Context context, boolean isCleanCache) {
        // Superclass cleanup runs first, then a further call keyed by this item's ad unit id and
        // cache id.
        super.onRemove(context, isCleanCache);
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency.KiloTaggingCoalescing_2.DestGatherRecovery(getAdUnitId(), mAdCacheId);
    }
}
