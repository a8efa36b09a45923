/*
 * Starts rewarded ad loads for one ad unit and builds the wrapper handed back to callers.
 * ChewaSymbolsDependency passes an Activity to the inner Loader, which registers the unit in the
 * KiloTaggingCoalescing_2 registry and then starts the request through the other
 * ChewaSymbolsDependency_2. onCacheLoaded fills a ChewaSymbolsDependency_2 wrapper with this
 * loader's unit id, platform, weight and settings and reports it to the caller's listener.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class IoEnabledExposures_2
        extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {
    private Loader mLoader;
    private boolean mFlag;



    public IoEnabledExposures_2() {
        mLoader = new Loader();
    }

    private class Loader {
        private com.telsavio.telsavio.listener.AdEventListener mLoadListener;
        private String mAdScene;

        /**
         * Held weakly so a stored load does not keep the activity from being collected.
         */
        private WeakReference<Activity> mActivityRef;

        private void load(@NonNull Activity activity, String mayaId, final String mAdUnitId, @NonNull final com.telsavio.telsavio.listener.AdEventListener adLoadListener) {
            // An empty unit id returns without registering and without calling the listener.
            if (TextUtils.isEmpty(mAdUnitId)) {
                return;
            }

            mActivityRef = new WeakReference<>(activity);
            this.mLoadListener = adLoadListener;
            this.mAdScene = mayaId;


            // Registering first marks the unit as loading with the current time and attaches
            // mCacheLoadListener before the request starts.
            KiloTaggingCoalescing_2.ChewaSymbolsDependency(DestGatherRecovery(), mCacheLoadListener);
            // A failing request is only printed, and the record stays marked loading until
            // KiloTaggingCoalescing_2.PickSpecialBaselines stops reporting it 6000 ms after
            // registration.
            try {
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2
                        .SlabInsertsYesterday(activity.getApplicationContext(),
                                mayaId, PickSpecialBaselines(), DestGatherRecovery());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void onCacheLoaded(@NonNull Context ctx, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 taichiRewardVideo, String adScene, com.telsavio.telsavio.listener.AdEventListener adLoadListener, String adCacheId) {

        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2
                .SkinTraitsChromaticity(ctx, adScene,
                        PickSpecialBaselines(), DestGatherRecovery(), adCacheId);

        // A null wrapper is replaced by a new ChewaSymbolsDependency_2, so the listener always
        // receives a non-null one.
        if (taichiRewardVideo == null) {
            taichiRewardVideo = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines.ChewaSymbolsDependency_2();
        }


        taichiRewardVideo.setAdObject(new Object(), DestGatherRecovery(), PickSpecialBaselines(),
                NibMinderDecoration());
        taichiRewardVideo.setPlatformCacheType(this.AnonWeeklyNeighbour());
        taichiRewardVideo.setShowDelayTime(SlabInsertsYesterday());
        taichiRewardVideo.setPlatformId(IoEnabledExposures());


        if (adLoadListener != null) {
            adLoadListener.IoEnabledExposures(ctx, taichiRewardVideo,
                    PickSpecialBaselines(), NibMinderDecoration());

        }
    }

    @Override
    public void ChewaSymbolsDependency(Context ctx, final com.telsavio.telsavio.listener.AdEventListener listener,
                                                    String adScene) {
        // A non-Activity context starts no load and gets no callback.
        if (!(ctx instanceof Activity)) {
            return;
        }

        // adScene fills the load's second argument, and DestGatherRecovery() supplies the unit id.
        this.mLoader.load((Activity) ctx, adScene,
                DestGatherRecovery(), listener);
    }

    /**
     * Supplies the ad unit id, which keys the registry entry and becomes mAdUnitId through
     * setAdObject.
     */
    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }

    /**
     * Supplies the platform value, stored as mPlatformType through setAdObject.
     */
    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    /**
     * Registered with the registry on every load, and KiloTaggingCoalescing_2.DestGatherRecovery
     * calls it when results are broadcast.
     */
    private com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback mCacheLoadListener = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback() {

        @Override
        public void KiloTaggingCoalescing(@NonNull Context ctx, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 taichiRewardVideo, String adScene, com.telsavio.telsavio.listener.AdEventListener adLoadListener, String adCacheId) {
        }
    };

}
