/*
 * Manages rewarded ads from two sources, RewardAdFactory as the primary and AdCacheManager as the
 * secondary, all through static state shared by every caller. LeaveVariantResolving checks a show
 * cooldown and a gate, then shows from the primary when it is ready, else from the secondary, else
 * starts a prefetch. Each source's load is throttled by its own timestamp, and loaded-ad results
 * go to a single scene listener that callers must register with LhForwardSedentary and release
 * with LightBetterReferences. The show callbacks update the shared timestamps and the rewarded
 * flag, then forward events to the caller's two listeners.
 */
package com.telsavio.handler.DestGatherRecovery;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.AdCacheManager;
import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.RewardAdFactory;
import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.ExtendedAdEventListener;

public class RewardAdManager extends ChewaSymbolsDependency_2 {

    // Minimum time between two fetches from the same network
    private static final long AD_FETCH_INTERVAL = 3000L;
    // Minimum time between two reward ad shows
    private static final long REWARD_COOLDOWN_TIME = 4000L;

    /**
     * Holds one listener slot shared by both sources, so the most recent registration receives
     * every loaded-ad event.
     */
    private static ExtendedAdEventListener sceneListener;

    /**
     * Shared by both sources: it is reset when a show's timestamp is taken and set when a reward
     * is granted, so a close that comes later can tell whether the viewer earned the reward.
     */
    private static boolean rewarded = false;
    private static long lastRewardTime ;
    private static long lastSecondaryFetchTime;
    private static long lastPrimaryFetchTime;
    private static long lastShowTime;

    /**
     * secondary network loading
     */
    private static void fetchSecondaryAds(@NonNull Context context) {
        // The gap must be strictly greater than 3000 ms. For example, if the last fetch was at
        // 10000 ms, a call at 13000 gives 3000 <= 3000 and is skipped, while a call at 13001
        // proceeds. Because the timestamp starts at 0, the first call always passes.
        if (System.currentTimeMillis() - lastSecondaryFetchTime <= AD_FETCH_INTERVAL) {
            return;
        }
        // The timestamp is taken before the load starts, so the throttle counts from the request
        // rather than from its result. A request that fails still blocks another attempt for 3000
        // ms.
        lastSecondaryFetchTime = System.currentTimeMillis();
        // The listener is attached before EulerProductPredicates starts the load, so a result
        // reported while that load runs can reach relayLoadedAd.
        AdCacheManager.getInstance().InterTimersBleeding(new com.telsavio.telsavio.listener.AdEventListener() {
            @Override
            public void IoEnabledExposures(@NonNull Context context, KiloTaggingCoalescing_2 info, String platformType, int priority) {
                relayLoadedAd(context, info, platformType, priority);
            }

            @Override
            public void KiloTaggingCoalescing(@NonNull Context context, String msg, String platformType, int priority, String from, String domain) {

            }
        });
        AdCacheManager.getInstance().EulerProductPredicates(context);
    }

    /**
     * primary network loading
     */
    private static void fetchPrimaryAds(@NonNull final Context context) {
        // Follows the same strict more-than-3000 ms rule as the secondary source, but keeps its
        // own timestamp, so the two sources throttle independently.
        if (System.currentTimeMillis() - lastPrimaryFetchTime <= AD_FETCH_INTERVAL) {
            return;
        }
        lastPrimaryFetchTime = System.currentTimeMillis();
        RewardAdFactory.getInstance().InterTimersBleeding(new com.telsavio.telsavio.listener.AdEventListener() {
            @Override
            public void IoEnabledExposures(@NonNull Context context, KiloTaggingCoalescing_2 info, String platformType, int priority) {
                relayLoadedAd(context, info, platformType, priority);
            }

            @Override
            public void KiloTaggingCoalescing(@NonNull Context context, String msg, String platformType, int priority, String from, String domain) {

            }
        });
        RewardAdFactory.getInstance().EulerProductPredicates(context);
    }

    private static void relayLoadedAd(@NonNull Context context, KiloTaggingCoalescing_2 info, String platformType, int priority) {
        // The listener may be null before registration or after LightBetterReferences clears it;
        // in that case the loaded-ad event is dropped.
        if (sceneListener == null) return;
        sceneListener.IoEnabledExposures(context, info, platformType, priority);
    }

    /**
     * Replaces any listener registered earlier, whatever scene it belongs to.
     */
    public static void LhForwardSedentary(@NonNull ExtendedAdEventListener sceneListener) {
        RewardAdManager.sceneListener = sceneListener;
    }

    public static void LightBetterReferences(@NonNull ExtendedAdEventListener sceneListener) {
        // Clears the listener only when it is the one passed, so another scene's listener stays.
        if (RewardAdManager.sceneListener == sceneListener) {
            RewardAdManager.sceneListener = null;
        }
    }

    public static boolean SugarLevelsAggregate(@NonNull Context context) {
        // When this gate returns true, no ad is reported as available, even if a source holds one.
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return false;
        }
        if (RewardAdFactory.getInstance().SlabInsertsYesterday(context)) {
            return true;
        }
        return AdCacheManager.getInstance().SlabInsertsYesterday(context);
    }

    /**
     * Unlike SugarLevelsAggregate, this checks the secondary source first and skips the
     * NibMinderDecoration gate.
     */
    public static boolean isAnyReady(@NonNull Context context) {
        if (isSecondaryNetworkReady(context)) return true;
        return isPrimaryReady(context);
    }

    public static boolean isPrimaryReady(@NonNull Context context) {
        return RewardAdFactory.getInstance().SlabInsertsYesterday(context);
    }

    public static boolean isSecondaryNetworkReady(@NonNull Context context) {
        return AdCacheManager.getInstance().SlabInsertsYesterday(context);
    }

    public static boolean ThenCiphersStretching() {
        // The comparison is inclusive. With lastShowTime at 20000 ms, a check at 24000 ms gives
        // 4000 >= 4000 and passes. Since lastShowTime starts at 0, the first show is never
        // blocked.
        return System.currentTimeMillis() - lastShowTime >= REWARD_COOLDOWN_TIME;
    }
    public static void LeaveVariantResolving(@NonNull final Activity activity, final String placement,
                                    final com.telsavio.handler.ChewaSymbolsDependency_2 adRewardListener,
                                    final DestGatherRecovery_2 listener) {

        // When the cooldown or the gate blocks a show, the method returns without calling either
        // listener.
        if (!ThenCiphersStretching())return;
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return;
        }
        // The primary source wins whenever both sources are ready.
        if (isPrimaryReady(activity)) {
            showRewardViaPrimary(activity, placement, adRewardListener, listener);
        } else if (isSecondaryNetworkReady(activity)) {
            showRewardViaSecondary(activity, placement, adRewardListener, listener);
        } else {
            // With neither source ready, nothing is shown and no listener is told. The method only
            // starts a prefetch, which is itself subject to the fetch throttle.
            EchoServiceAuthorities(activity);
        }
    }

    /**
     * Play using the primary network
     */
    private static void showRewardViaPrimary(@NonNull final Activity activity, final String placement,
                                             final com.telsavio.handler.ChewaSymbolsDependency_2 adRewardListener,
                                             final DestGatherRecovery_2 listener) {
        RewardAdFactory.getInstance().YardsWrittenOverhang(activity, placement, new DestGatherRecovery_2() {
            @Override
            public void DestGatherRecovery(String msg, String placementId, String advSceneId) {
                // Stamping lastShowTime here starts the 4000 ms cooldown. Clearing rewarded
                // ensures a leftover reward from an earlier show cannot suppress the no-reward
                // report below.
                lastShowTime = System.currentTimeMillis();
                RewardAdManager.rewarded = false;
                if (listener != null) {
                    listener.DestGatherRecovery(msg, placementId, advSceneId);
                }
            }

            @Override
            public void ChewaSymbolsDependency(String msg, String placementId, String advSceneId) {
                ChewaSymbolsDependency_2.ChewaSymbolsDependency(activity.getApplicationContext());
                if (listener != null) {
                    listener.ChewaSymbolsDependency(msg, placementId, advSceneId);
                }
                // A new load is requested here, so another ad can be cached for the next show.
                EchoServiceAuthorities(activity);
                // Reads the flag that NibMinderDecoration sets. If that callback already reported
                // a reward, adRewardListener is not called a second time with false.
                if (!rewarded && adRewardListener != null) {
                    adRewardListener.KiloTaggingCoalescing(false,lastShowTime,lastRewardTime,activity);
                }

            }

            @Override
            public void IoEnabledExposures(String msg, String placementId, String advSceneId) {
                ChewaSymbolsDependency_2.EulerProductPredicates(activity);
                if (listener != null) {
                    listener.IoEnabledExposures(msg, placementId, advSceneId);
                }
            }

            @Override
            public void KiloTaggingCoalescing(String msg, String placementId, String advSceneId, int error) {
                ChewaSymbolsDependency_2.MonoDomainPostscript();
                if (listener != null) {
                    listener.KiloTaggingCoalescing(msg, placementId, advSceneId, error);
                }
            }

            @Override
            public void NibMinderDecoration(String msg, String placementId, String advSceneId) {
                // rewarded is set before adRewardListener is called, so the value it receives is
                // true, along with the new lastRewardTime.
                lastRewardTime = System.currentTimeMillis();
                RewardAdManager.rewarded = true;
                ChewaSymbolsDependency_2.ChewaSymbolsDependency(activity.getApplicationContext());
                if (adRewardListener != null) {
                    adRewardListener.KiloTaggingCoalescing(rewarded,lastShowTime,lastRewardTime,activity);
                }
                if (listener != null) {
                    listener.NibMinderDecoration(msg, placementId, advSceneId);
                }

            }
        });
    }
    /**
     * Falling back to ads from secondary networks
     */
    private static void showRewardViaSecondary(@NonNull final Activity activity, final String placement,
                                               final com.telsavio.handler.ChewaSymbolsDependency_2 adRewardListener,
                                               final DestGatherRecovery_2 listener) {
        // The callbacks below mirror the primary ones exactly, so a change to one set usually
        // needs the same change in the other.
        AdCacheManager.getInstance().YardsWrittenOverhang(activity, placement, new DestGatherRecovery_2() {
            @Override
            public void DestGatherRecovery(String msg, String placementId, String advSceneId) {
                lastShowTime = System.currentTimeMillis();
                RewardAdManager.rewarded = false;
                if (listener != null) {
                    listener.DestGatherRecovery(msg, placementId, advSceneId);
                }
            }

            @Override
            public void ChewaSymbolsDependency(String msg, String placementId, String advSceneId) {
                ChewaSymbolsDependency_2.ChewaSymbolsDependency(activity.getApplicationContext());
                if (listener != null) {
                    listener.ChewaSymbolsDependency(msg, placementId, advSceneId);
                }
                EchoServiceAuthorities(activity);
                // Same rule as the primary path: the no-reward report goes out only if
                // NibMinderDecoration has not set rewarded since this show's timestamp was taken.
                if (!rewarded && adRewardListener != null) {
                    adRewardListener.KiloTaggingCoalescing(false,lastShowTime,lastRewardTime,activity);
                }

            }

            @Override
            public void IoEnabledExposures(String msg, String placementId, String advSceneId) {
                ChewaSymbolsDependency_2.EulerProductPredicates(activity);
                if (listener != null) {
                    listener.IoEnabledExposures(msg, placementId, advSceneId);
                }
            }

            @Override
            public void KiloTaggingCoalescing(String msg, String placementId, String advSceneId, int error) {
                ChewaSymbolsDependency_2.MonoDomainPostscript();
                if (listener != null) {
                    listener.KiloTaggingCoalescing(msg, placementId, advSceneId, error);
                }
            }

            @Override
            public void NibMinderDecoration(String msg, String placementId, String advSceneId) {
                // As in the primary path, the reward timestamp and the flag are updated before
                // adRewardListener is called, so it gets the current values.
                lastRewardTime = System.currentTimeMillis();
                RewardAdManager.rewarded = true;
                ChewaSymbolsDependency_2.ChewaSymbolsDependency(activity.getApplicationContext());
                if (adRewardListener != null) {
                    adRewardListener.KiloTaggingCoalescing(rewarded,lastShowTime,lastRewardTime,activity);
                }
                if (listener != null) {
                    listener.NibMinderDecoration(msg, placementId, advSceneId);
                }

            }
        });
    }
    /**
     * Prefetches ads from either the primary or the secondary network.
     */
    public static void EchoServiceAuthorities(@NonNull Context context) {
        // The same gate that blocks shows also blocks prefetching.
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return;
        }
        // The result of KiloTaggingCoalescing picks exactly one source per call: true loads from
        // the primary and false from the secondary. The other source is not fetched here.
        if (ChewaSymbolsDependency_2.KiloTaggingCoalescing()) {
            fetchPrimaryAds(context);
        } else {
            fetchSecondaryAds(context);
        }
    }

}
