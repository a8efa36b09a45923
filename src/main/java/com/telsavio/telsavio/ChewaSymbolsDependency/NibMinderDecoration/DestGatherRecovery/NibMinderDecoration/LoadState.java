/*
 * Tracks one ad unit's load progress: loading and loaded flags, a pending callback, the load start
 * time and a cache id. The loading flag counts only for six seconds after the start time.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration;

import com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback;

public class LoadState {

    private boolean loading = false;
    private boolean loaded;
    private PendingLoadCallback loadListener;
    private long loadTime = 0;
    private String adCacheId;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        // Zeroing the start time makes isLoading report false at once, so callers must set loaded
        // before setting loading, not after.
        loadTime = 0;
    }

    public PendingLoadCallback getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(PendingLoadCallback loadListener) {
        this.loadListener = loadListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }

    public boolean isLoading() {

        // If loading started at 1000000 ms, a read at 1004000 (gap 4000) returns the flag, while a
        // read at 1007000 (gap 7000) returns false. A start time of zero always gives false.
        if (System.currentTimeMillis() - loadTime > 6000) {
            return false;
        } else {
            return loading;
        }
    }

    public void setLoading(boolean loading, long loadTime) {
        this.loading = loading;
        this.loadTime = loadTime;
    }
}
