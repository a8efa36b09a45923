/*
 * Keeps one FbRewardAdWrapper per ad unit id in a lazily created static map, so the load state for
 * an id survives across calls. Until createAd has run, or for an id it has never seen, isLoading
 * and isAdReady return false.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

public class FbRewardAdCache {
    
    //广告对象缓存
    private static Map<String, FbRewardAdWrapper> adCache;

    /**
     * 从缓存中根据adUnitId获取FbRewardAdWrapper对象
     */
    private static FbRewardAdWrapper getWrapper(String adUnitId) {
        if (adCache == null) {
            return null;
        }
        return adCache.get(adUnitId);
    }

    /**
     * 创建广告对象并放在缓存中
     */
    public static FbRewardAdWrapper createAd(Context content, String adUnitId) {
        // Any earlier wrapper for the same id is dropped, so later isLoading and isAdReady calls
        // see only the new ad, which is not yet loading.
        if (adCache == null) {
            adCache = new HashMap<>();
        } else {
            //移除之前创建的广告对象
            adCache.remove(adUnitId);
        }

        FbRewardAdWrapper wrapper = newWrapper(content, adUnitId);
        adCache.put(adUnitId, wrapper);
        return wrapper;
    }


    /**
     * 获取FbRewardAdWrapper对象
     */
    private static FbRewardAdWrapper newWrapper(Context content, String adUnitId) {
        RewardedVideoAd ad = new RewardedVideoAd(content, adUnitId);
        // The wrapper starts with loading false; only its loadAd sets it to true.
        return new FbRewardAdWrapper(ad,false);
    }

    /**
     * 是否正在加载
     */
    public static boolean isLoading(String adUnitId) {
        FbRewardAdWrapper wrapper = getWrapper(adUnitId);
        if (wrapper == null) {
            return false;
        }
        return wrapper.isLoading();
    }

    /**
     * 广告是否可用
     */
    public static boolean isAdReady(String adUnitId) {
        FbRewardAdWrapper wrapper = getWrapper(adUnitId);
        if (wrapper == null) {
            return false;
        }
        return wrapper.isReady();
    }
}
