/*
 * Requests AdMob interstitials for the unit id returned by DestGatherRecovery(). Each request is
 * registered in AdCacheManager, and a new request is skipped while that unit's holder is loading
 * or already loaded. ChewaSymbolsDependency hands off to the inner AdLoader, which creates a
 * holder, attaches load callbacks and starts the request. On success, onAdReady wraps the ad in an
 * InterstitialAdObject and passes it to the caller's AdEventListener; on failure, the error code
 * goes to that listener instead. An optional AdRequestListener set through YardsWrittenOverhang is
 * told about each request that starts.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.UUID;

public abstract class BaseInterstitialProvider extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    private AdLoader adLoader = new AdLoader();

    //请求监听
    private com.telsavio.telsavio.listener.AdRequestListener requestListener;

    /**
     * The constructor is package-private, so concrete providers must be in this package.
     */
    BaseInterstitialProvider() {}

    @Override
    public void ChewaSymbolsDependency(@NonNull Context context, com.telsavio.telsavio.listener.AdEventListener loadListener, String adScenes) {
        adLoader.loadAd(context, DestGatherRecovery(), adScenes, loadListener);
    }

    @Override
    public void YardsWrittenOverhang(com.telsavio.telsavio.listener.AdRequestListener listener) {
        requestListener = listener;
    }

    /**
     * admob广告对象加载器
     */
    private class AdLoader {
        private void loadAd(@NonNull final Context context, final String adUnitId, String adScenes, @NonNull final com.telsavio.telsavio.listener.AdEventListener loadListener) {
            // A blank unit id or a missing context ends the call with no callback to loadListener.
            if (TextUtils.isEmpty(adUnitId) || context == null) {
                return;
            }
            // Both checks look at the holder already stored for this unit; when none is stored,
            // both are false and the request goes ahead.
            if (AdCacheManager.isLoading(adUnitId)) {
                String log = "admob is loading==" + PickSpecialBaselines() + " ;;" + adUnitId;
                return;
            }
            if (AdCacheManager.isLoaded(adUnitId)) {
                String log = "admob is loaded==" + PickSpecialBaselines() + " ;;" + adUnitId;
                return;
            }
            // Replaces any earlier holder for this unit, so a holder left from a failed attempt is
            // discarded here.
            final InterstitialAdHolder holder = AdCacheManager.createHolder(context, adUnitId);
            holder.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    String log = "admob loaded successful ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                    // Each successful load gets a fresh random id, and the ad object carries it
                    // into its show, click, close and removal reports.
                    String adCacheId = UUID.randomUUID().toString();
                    onAdReady(context, holder.getAd(), adScenes, adCacheId, loadListener);
                    // Set only after onAdReady returns; until then the new holder's id is null, so
                    // removeIfMatch for this unit would drop the holder whatever id it is given.
                    holder.setAdCacheId(adCacheId);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // AdListener 19.0.1 reports only the error code, so message and domain are
                    // empty.
                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(),
                            errorCode, "_");
                    String log = "admob loaded failed ==" + PickSpecialBaselines() + " ;;" + adUnitId + ";;errorCode=" + errorCode;
                    // A failure leaves the holder in AdCacheManager until the next createHolder
                    // for this unit replaces it.
                    if (loadListener != null) {
                        loadListener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery(),
                                errorCode, "", "");
                    }
                }
            });
            // Any Throwable from starting the load is printed and swallowed; if holder.loadAd
            // itself throws, the request listener and the start event are skipped.
            try {
                holder.loadAd(new AdRequest.Builder().build());
                if (requestListener != null) {
                    requestListener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery());
                }
                //事件
                com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context, adScenes, PickSpecialBaselines(), DestGatherRecovery());
                String log = "admob start load==" + PickSpecialBaselines() + " ;;" + adUnitId;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void onAdReady(@NonNull Context context, InterstitialAd iad, String adScenes, String adCacheId, com.telsavio.telsavio.listener.AdEventListener loadListener) {
        // A null ad produces no object and no callback to loadListener.
        if (iad == null) {
            return;
        }
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(), adCacheId);
        InterstitialAdObject adObject = new InterstitialAdObject();
        adObject.setAdObject(iad, DestGatherRecovery(), PickSpecialBaselines(), NibMinderDecoration());
        adObject.setPlatformCacheType(AnonWeeklyNeighbour());
        adObject.setAdCacheId(adCacheId);
        adObject.setShowDelayTime(SlabInsertsYesterday());
        adObject.setPlatformId(IoEnabledExposures());
        if (loadListener != null) {
            loadListener.IoEnabledExposures(context, adObject, PickSpecialBaselines(), NibMinderDecoration());
        }
    }
}
