/*
 * Loads Facebook rewarded video ads for one configured ad unit and passes each loaded ad to an
 * AdEventListener as an FbRewardAdObject. ChewaSymbolsDependency is the entry point: it applies a
 * time gate, then RewardAdLoader.startLoad skips the request if FbRewardAdCache already holds a
 * ready or loading wrapper for the unit, and otherwise creates a fresh wrapper and loads it. On
 * success handleAdLoaded builds the ad object from this loader's settings; on failure the listener
 * gets the error code and message.
 */
package com.telsavio.telsavio.ad.platform.fb.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.AdEventListener;

import java.util.UUID;

public class FbRewardPlatform extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    private static final String PLATFORM_NAME = "FbInterstitialPlatform";
    private RewardAdLoader loader;

    public FbRewardPlatform() {
        loader = new RewardAdLoader();
    }

    // 距上次加载超过间隔时间（分钟）才允许再次加载
    private boolean canLoadNow() {
        // Values below 0.01 are passed to ThemeGatewayGaussian(0.01) before the interval is read
        // again below.
        if (SlabInsertsYesterday() < 0.01) {
            ThemeGatewayGaussian(0.01);
        }

        String lastPrefKey = DestGatherRecovery_2.LAST_LOAD_KEY_PREFIX + PickSpecialBaselines();
        // The key joins the prefix with the platform type; the default of 0 makes the elapsed time
        // huge, so a load passes when no time is stored.
        long lastLoadTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(lastPrefKey, 0L);
        // The interval is in minutes: 2.5 gives 150000 ms, so a load stored 100000 ms ago is
        // refused and one stored 200000 ms ago is allowed.
        if (System.currentTimeMillis() - lastLoadTime > (long) (SlabInsertsYesterday() * 60000.0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void ChewaSymbolsDependency(@NonNull final Context context, final AdEventListener loadListener, String adScene){
        if (!canLoadNow()) return;
        if (loader != null){
            loader.startLoad(context,adScene, KiloTaggingCoalescing, loadListener);
        }
    }

    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }

    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    /**
     * @从fb官方获取数据
     */
    private class RewardAdLoader{

        private void startLoad(final Context context,final String adScene, final String adUnitId, @NonNull final AdEventListener loadListener){
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            // A ready ad, or a load started less than 15 seconds ago, ends the call quietly, so
            // repeated calls do not stack requests for the same unit.
            if (FbRewardAdCache.isAdReady(adUnitId)) {
                String msg = "fb is loaded==" + PickSpecialBaselines() + " ;;" + adUnitId;
                return;
            }

            if (FbRewardAdCache.isLoading(adUnitId)) {
                String msg = "fb is loading==" + PickSpecialBaselines() + " ;;" + adUnitId;
                return;
            }

            // createAd replaces the cached wrapper before loadAd runs, so the cache checks above
            // see this load as in flight from now on.
            FbRewardAdWrapper wrapper = FbRewardAdCache.createAd(context, adUnitId);
            wrapper.loadAd(new RewardedVideoAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    String msg = "fb loaded successful ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                    RewardedVideoAd rewardedVideoAdFbEach = (RewardedVideoAd)ad;
                    // Each loaded ad gets a new random id here for the report in handleAdLoaded;
                    // setAdObject draws its own id for the ad object, so the two ids differ.
                    String adCacheId = UUID.randomUUID().toString();
                    handleAdLoaded(context,adScene,rewardedVideoAdFbEach,adCacheId,loadListener);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    String msg = "fb loaded failed ==" + PickSpecialBaselines() + " ;;" + adUnitId + ";;errorCode=" +
                            adError.getErrorCode() + ";;" + adError.getErrorMessage();

                    if (loadListener != null) {
                        // The listener is told first, and then the failure is reported with the
                        // scene, platform type, ad unit id, code and message.
                        loadListener.KiloTaggingCoalescing(
                                context, PickSpecialBaselines(), DestGatherRecovery(), adError.getErrorCode(), adError.getErrorMessage(),"");
                    }

                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context,adScene,
                            PickSpecialBaselines(),
                            DestGatherRecovery(),adError.getErrorCode(),adError.getErrorMessage());
                }

                @Override
                public void onAdClicked(Ad ad) {
                    String msg = "fb Interstitial ad onAdClicked ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    String msg = "fb Interstitial ad onLoggingImpression ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                }

                @Override
                public void onRewardedVideoClosed() {
                    String msg = "fb Reward ad onRewardClosed ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                }

                @Override
                public void onRewardedVideoCompleted() {
                    String msg = "fb Reward ad onRewardCompleted ==" + PickSpecialBaselines() + " ;;" + adUnitId;
                }
            });

            // This report runs as soon as loadAd returns, whatever the outcome of the load.
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context,adScene,
                    PickSpecialBaselines(),
                    DestGatherRecovery());

            String msg = "fb start load==" + PickSpecialBaselines() + " ;;" + adUnitId;
        }
    }

    private void handleAdLoaded(@NonNull Context context, String adScene, RewardedVideoAd item,String adCacheId,final AdEventListener loadListener) {
        if (item == null) {
            return;
        }

        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SkinTraitsChromaticity(context,adScene,
                PickSpecialBaselines(),
                DestGatherRecovery(),adCacheId);

        FbRewardAdObject adObject = new FbRewardAdObject();
        // The ad unit id goes in as adUnitId and the platform type as the third argument, which
        // FbRewardAdObject stores as mPlatformType; NibMinderDecoration() becomes the weight.
        adObject.setAdObject(item, DestGatherRecovery(), PickSpecialBaselines(), NibMinderDecoration());
        adObject.setPlatformCacheType(AnonWeeklyNeighbour());
        // The same value that sets the minute interval in canLoadNow is passed here as the show
        // delay.
        adObject.setShowDelayTime(SlabInsertsYesterday());
        adObject.setPlatformId(IoEnabledExposures());

        if (loadListener != null) {
            // The listener receives the finished ad object with the platform type and the same
            // value that was given as the weight.
            loadListener.IoEnabledExposures(context, adObject, PickSpecialBaselines(), NibMinderDecoration());
        }
    }
}
