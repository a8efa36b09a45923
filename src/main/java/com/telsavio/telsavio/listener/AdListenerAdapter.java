package com.telsavio.telsavio.listener;

/**
 * Load, click and close callbacks are abstract. Only onAdError has an empty default, so overriding
 * it is optional.
 */
public abstract class AdListenerAdapter {

    public abstract void onAdLoaded(String adCacheId, String adPlatformType, String adUnitId);
    
    public abstract void onAdClicked(String adCacheId, String adPlatformType, String adUnitId, int clickZone);
    
    public abstract void onAdClosed(String adCacheId, String adPlatformType, String adUnitId);
    
    public void onAdError(String adCacheId, String adPlatformType, String adUnitId, int errorCode, String errorMsg) {
        
    }

}
