/*
 * Wraps a loaded rewarded interstitial ad so a caller can show it once on an Activity and receive
 * its lifecycle events through a DestGatherRecovery_2 listener. setAdObject stores the ad with its
 * unit id, platform type and weight, and stamps the creation time. isAdAvailable uses that time to
 * reject ads older than a configured age. show hands off to showAd, which attaches full-screen,
 * reward and paid-event callbacks before calling the SDK's show. Dismissal, a failure to show and
 * an exception during setup each report through the listener's ChewaSymbolsDependency method with
 * the same cache id, platform type and unit id.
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

public class PickSpecialBaselines_2 extends KiloTaggingCoalescing_2<DestGatherRecovery_2, RewardedInterstitialAd> {

    private void showAd(final Context context, final String loadFrom, final DestGatherRecovery_2 dechengListener) {
        // A full-screen ad needs an Activity, so any other context returns here without any
        // listener call.
        if (!(context instanceof Activity)) {
            return;
        }

        try {
            // With no stored ad nothing is shown and no callback fires.
            if (mItem != null) {
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                    /**
                     * Called when ad is dismissed.
                     */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dechengListener != null) {
                            dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }

                    }

                    /**
                     * Called when ad fails to show.
                     */
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // A failed show is reported exactly like a dismissal, so the listener gets
                        // one closing signal for either outcome.
                        if (dechengListener != null) {
                            dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    /**
                     * Called when ad is shown.
                     */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The shown event is logged with elapsedSeconds(), which is the ad's age
                        // since setAdObject, or -1 when that time is unknown.
                        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.YardsWrittenOverhang(context, mAdCacheId, loadFrom, mPlatformType, mAdUnitId, elapsedSeconds());


                        // Here the listener gets IoEnabledExposures before DestGatherRecovery,
                        // each guarded by its own null check.
                        if (dechengListener != null) {
                            dechengListener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                        if (dechengListener != null) {
                            dechengListener.DestGatherRecovery(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }
                };

                // The callbacks are attached before show is called, so the SDK has them in place
                // from the first event.
                mItem.setFullScreenContentCallback(fullScreenContentCallback);

                final OnUserEarnedRewardListener rewardedAdCallback = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.KiloTaggingCoalescing_2.reportReward(context, mAdCacheId, loadFrom, mPlatformType, mAdUnitId);
                        if (dechengListener != null) {
                            dechengListener.NibMinderDecoration(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }
                };

                // Each paid event is logged with the value in micros, its currency code and its
                // precision type, and null for the last argument.
                mItem.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2.logAdValue(context, mAdCacheId, loadFrom, mPlatformType, mAdUnitId, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), null);
                    }
                });
                // The reward listener is passed to show rather than set on the ad beforehand.
                mItem.show((Activity) context, rewardedAdCallback);
            }
        } catch (Exception e) {
            // Any Exception or Throwable from setup or show is printed and then reported as a
            // close, so the caller still receives an ending signal.
            e.printStackTrace();
            if (dechengListener != null) {
                dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (dechengListener != null) {
                dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
            }
        }
    }

    /**
     * Returns whole seconds since mCreateTime, truncated: 4,500 ms elapsed gives 4. An unset
     * creation time of 0, or a clock reading not past it, gives -1.
     */
    private long elapsedSeconds() {
        long remaining = System.currentTimeMillis() - mCreateTime;
        if (remaining <= 0 || mCreateTime == 0) {
            return -1;
        } else {
            return remaining / 1000;
        }
    }

    @Override
    public void show(Context context, String from, DestGatherRecovery_2 dechengListener) {
        showAd(context, from, dechengListener);
    }

    @Override
    public void setAdObject(RewardedInterstitialAd item, String adUnitId, String platformType,int weight) {
        mAdUnitId = adUnitId;
        mPlatformType = platformType;
        mWeight = weight;
        // This timestamp is where the age starts for both the isAdAvailable check and
        // elapsedSeconds.
        mCreateTime = System.currentTimeMillis();
        mItem = item;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        if (mItem == null) {
            return false;
        }
        // The age in milliseconds must not exceed the configured limit, so an ad exactly at the
        // limit still counts as available.
        long adMSeconds = System.currentTimeMillis() - mCreateTime;
        return adMSeconds <= com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.IoEnabledExposures();
    }

    @Override
    public void onRemove(Context context, boolean isUseToShow) {
        super.onRemove(context, isUseToShow);
        // After the parent's removal step, a static call keyed by this ad's unit id and cache id
        // runs.
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency.KiloTaggingCoalescing_2.DestGatherRecovery(getAdUnitId(), getAdCacheId());
    }
}
