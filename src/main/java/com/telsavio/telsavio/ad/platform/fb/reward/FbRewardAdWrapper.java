/*
 * Holds one RewardedVideoAd with a loading flag and the time its load started, so callers can ask
 * whether a load is in flight or whether a loaded ad is usable.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FbRewardAdWrapper {
    
    public static final int LOAD_TIMEOUT_MS = 15 * 1000;
    
    private RewardedVideoAd ad;
    private boolean loading = false;
    private long loadStartTime = 0;
    
    public FbRewardAdWrapper(RewardedVideoAd ad, boolean loading) {
        this.ad = ad;
        this.loading = loading;
    }
    

    /**
     * 是否正在加载
     */
    public boolean isLoading() {
        // A load counts as in flight for at most 15000 ms after loadAd; at 16000 ms this returns
        // false even if loading is still true, and while loadStartTime is 0 it always returns
        // false.
        if (System.currentTimeMillis() - loadStartTime > LOAD_TIMEOUT_MS) {
            return false;
        }
        return loading;
    }

    /**
     * 开始加载
     */
    public void loadAd(RewardedVideoAdListener listener) {
        if (ad == null) {
            return;
        }
        
        loading = true;
        loadStartTime = System.currentTimeMillis();
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
    }
    
    /**
     * 获取广告是否可用
     */
    public boolean isReady() {
        if (ad == null) {
            return false;
        }

        if (!ad.isAdLoaded()) {
            return false;
        }

        if (ad.isAdInvalidated()) {
            return false;
        }
        
        return true;
    }
}
