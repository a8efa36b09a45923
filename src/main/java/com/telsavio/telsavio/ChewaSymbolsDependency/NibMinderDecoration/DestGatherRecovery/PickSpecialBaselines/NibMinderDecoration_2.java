/*
 * Holds the load state of one ad unit: a loading flag with its start time, a loaded flag, a
 * pending callback and a cache id. The loading flag counts only while fresh, so a record left
 * loading expires on its own.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines;

public class NibMinderDecoration_2 {


    private boolean mIsLoading = false;
    private boolean mIsLoaded;
    private long mLoadTime = 0;
    private com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback mLoadListener;
    private String mAdCacheId;


    public void SizeSwahiliIncorrect(boolean isLoading, long loadTime) {
        mIsLoading = isLoading;
        mLoadTime = loadTime;
    }

    /**
     * Also zeroes the load time, so afterwards PickSpecialBaselines reads false whatever
     * mIsLoading holds.
     */
    public void AnonWeeklyNeighbour(boolean isLoaded) {
        mIsLoaded = isLoaded;
        mLoadTime = 0;
    }


    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback ChewaSymbolsDependency() {
        return mLoadListener;
    }

    public void DestGatherRecovery(com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback
                                        adLoadListener) {
        this.mLoadListener = adLoadListener;
    }


    public boolean IoEnabledExposures() {
        return mIsLoaded;
    }

    public String KiloTaggingCoalescing() {
        return mAdCacheId;
    }

    public void NibMinderDecoration(String mayaId) {
        mAdCacheId = mayaId;
    }

    /**
     * For a load started at 10000 ms, a check at 16000 ms still returns mIsLoading, while one at
     * 16001 ms returns false.
     */
    public boolean PickSpecialBaselines() {
        // the loading state counts only within 6 seconds of the load start
        if (System.currentTimeMillis() - mLoadTime > 6000) {
            return false;
        }

        return mIsLoading;
    }

}
