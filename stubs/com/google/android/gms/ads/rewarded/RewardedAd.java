/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which can't be had here: only the members the app
 * calls. An ad loads at once (its callback is posted to the main looper); a full-screen ad shown reports it shown
 * and, a second later, dismissed, a rewarded one the earned reward in between; a banner is a plain view that shows.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** A rewarded ad: loadAd reports loaded on the main looper; show() reports opened, a second later the reward, then closed. */
public final class RewardedAd {

    /** How long a shown video plays before its reward. */
    static final long PLAY_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = true;
            if (callback != null) {
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /** One show per load, as the SDK's; a second one reports the failure to show (error 1, ad reused). */
    public void show(Activity activity, RewardedAdCallback callback) {
        boolean fresh = loaded;
        loaded = false;
        main.post(() -> {
            if (!fresh) {
                callback.onRewardedAdFailedToShow(1);
                return;
            }
            callback.onRewardedAdOpened();
        });
        // The video plays for a second (on the wall clock, which the app's watch-time check reads), then earns its
        // reward and closes.
        long end = System.currentTimeMillis() + PLAY_MS;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!fresh) {
                    return;
                }
                if (System.currentTimeMillis() < end) {
                    main.postDelayed(this, 50);
                    return;
                }
                callback.onUserEarnedReward(new RewardItem() {
                    @Override
                    public String getType() {
                        return "reward";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
                callback.onRewardedAdClosed();
            }
        });
    }
}
