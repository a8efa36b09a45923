/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which can't be had here: only the members the app
 * calls. An ad loads at once (its callback is posted to the main looper); a full-screen ad shown reports it shown
 * and, a second later, dismissed, a rewarded one the earned reward in between; a banner is a plain view that shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: loadAd reports loaded on the main looper; show() reports opened, a second later closed. */
public final class InterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        main.post(() -> {
            loading = false;
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** One show per load, as the SDK's. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        });
        // Shown for a second, then closed.
        main.postDelayed(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }, 1000);
    }
}
