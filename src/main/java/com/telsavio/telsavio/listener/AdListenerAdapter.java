package com.telsavio.telsavio.listener;

/**
 * Show, click and close callbacks are abstract. Only onAdError has an empty default, so overriding
 * it is optional.
 */
public abstract class AdListenerAdapter {

    public abstract void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId);
    
    public abstract void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int clickZone);
    
    public abstract void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId);
    
    public void onAdError(String adCacheId, String adPlatformType, String adUnitId, int errorCode, String errorMsg) {
        
    }

}
