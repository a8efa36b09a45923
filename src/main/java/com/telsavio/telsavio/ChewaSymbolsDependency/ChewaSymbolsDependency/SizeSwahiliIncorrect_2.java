/*
 * Wraps an ad loaded through the older RewardedAd API. Its readiness comes from isLoaded, and its
 * events arrive on one RewardedAdCallback passed to show. setAdObject gives each stored ad a fresh
 * random cache id. show maps the opened, closed, failed-to-show and reward events onto the
 * DestGatherRecovery_2 listener, and sends both closed and failed as ChewaSymbolsDependency.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;

import java.util.UUID;

public class SizeSwahiliIncorrect_2 extends SlabInsertsYesterday<DestGatherRecovery_2, RewardedAd> {


    @Override
    public void setAdObject(RewardedAd ad, String adUnitId, String platformType,int weight) {
        // Each call creates a new UUID, so reusing this holder for another ad gives it a different
        // cache id.
        mAdCacheId = UUID.randomUUID().toString();
        mItem = ad;
        mAdUnitId = adUnitId;
        mPlatformType = platformType;
        mWeight = weight;
    }

    @Override
    public boolean isAdAvailable(Context context) {
        try {
            // A null or empty unit id counts as unavailable before the ad itself is checked.
            if (TextUtils.isEmpty(mAdUnitId)) {
                return false;
            }
            // A null mItem makes this call throw NullPointerException, which the catch turns into
            // false.
            return mItem.isLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void show(Context context, String from, DestGatherRecovery_2 dechengListener) {
        // Without an Activity the ad is not shown and the listener receives nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (mItem != null) {
                RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        super.onRewardedAdOpened();
                        // On open the listener gets DestGatherRecovery (show start) first and then
                        // IoEnabledExposures.
                        if (dechengListener != null) {
                            dechengListener.DestGatherRecovery(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                        if (dechengListener != null) {
                            dechengListener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        super.onRewardedAdClosed();
                        if (dechengListener != null) {
                            dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        if (dechengListener != null) {
                            dechengListener.NibMinderDecoration(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int i) {
                        super.onRewardedAdFailedToShow(i);
                        // The SDK error code is not passed on, so the listener gets the same call
                        // as on close.
                        if (dechengListener != null) {
                            dechengListener.ChewaSymbolsDependency(mAdCacheId, mPlatformType, mAdUnitId);
                        }
                    }
                };

                mItem.show((Activity) context, rewardedAdCallback);
            }
        } catch (Exception e) {
            // An exception here is only printed, and the listener is not called, unlike in the
            // close and failure callbacks.
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
