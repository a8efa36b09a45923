/*
 * Picks one of three ad sources to fill a caller's container and spaces out loads, preparations
 * and shows with static timestamps. The public entry points tryShowNativeAd and showNativeAd pass
 * a flag check and a 200 ms gate. showNativeAdInternal then shows from the NibMinderDecoration_2
 * loader if it reports ready, else from the SizeSwahiliIncorrect.ChewaSymbolsDependency_2 loader,
 * else from SlabInsertsYesterday, and on the last two paths also prepares and registers a load
 * listener. A successful load either reaches the caller's listener or calls tryShowNativeAd again,
 * and every shown ad except the SlabInsertsYesterday one calls prepareAd. All timing and listener
 * state is static and shared by every caller.
 */
package com.telsavio.handler.DestGatherRecovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.SlabInsertsYesterday;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Has only static members. The unqualified ChewaSymbolsDependency_2 calls and the
 * EulerProductPredicates_2 flag resolve through this superclass.
 */
public class NativeAdShower extends ChewaSymbolsDependency_2 {

    /**
     * onShow fires only after the container and its parent have been made visible. onClick fires
     * only on the first two show paths, because the SlabInsertsYesterday path leaves that event
     * empty.
     */
    public interface NativeAdCallback {
        void onShow();
        void onClick();
    }

    /**
     * Read only by tryShowNativeAd. For example, a request at t=1000 stores 1000, a request at
     * t=1150 is dropped (150 < 200), and a request at t=1200 passes.
     */
    private static long lastLoadTime = 0;
    /**
     * The 3000 ms window of preparePrimaryAd. It is compared with <=, so a call exactly 3000 ms
     * later is still skipped.
     */
    private static long lastPrimaryPrepareTime = 0;
    /**
     * Written by showWithThrottle before the show attempt, so an attempt that never displays still
     * starts the 15 s cooldown. showFallbackAd also reads it.
     */
    private static long lastPrimaryShowTime = 0;
    private static long lastFallbackPrepareTime = 0;
    /**
     * One 15 s cooldown used by all three show paths.
     */
    public static final long COOLDOWN_MS = 15000L;
    public static final long MIN_LOAD_INTERVAL_MS = 200L;

    /**
     * Cooldown stamp of showNormalNativeAd, which showFallbackAd also reads. Like the primary
     * stamp, it is set before the ad actually shows.
     */
    private static long lastNormalShowTime = 0;
    /** The one load listener of each loader that still waits; a new load replaces it. */
    private static com.telsavio.telsavio.listener.AdEventListener pendingFallbackListener;
    /**
     * Same rule for the NibMinderDecoration_2 loader. It is null until the first
     * loadAdWithListener call.
     */
    private static com.telsavio.telsavio.listener.AdEventListener pendingPrimaryListener;

    /**
     * 共享加载逻辑：根据条件选择加载器加载广告，加载成功后回调或触发展示
     */
    private static void loadWithFallback(@NonNull final Context context,
                                          final ViewGroup adViewContainer,
                                          final String adScenes,
                                          final com.telsavio.telsavio.listener.AdEventListener loadListener,
                                          final NativeAdCallback nativeAdsListener) {
        // When KiloTaggingCoalescing() holds, the load goes to the NibMinderDecoration_2 loader
        // instead, which matches the choice prepareAd makes.
        if (ChewaSymbolsDependency_2.KiloTaggingCoalescing()) {
            loadAdWithListener(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
            return;
        }

        // Unregisters the listener from the previous call before registering a new one. This keeps
        // repeated requests from stacking listeners that would each show or forward on the same
        // load.
        com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().IdiomFunnelParameters(pendingFallbackListener);
        // Assigning the field inside the argument makes the field always refer to exactly the
        // object handed to the loader.
        com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().InterTimersBleeding(pendingFallbackListener = new com.telsavio.telsavio.listener.AdEventListener() {
            @Override
            public void IoEnabledExposures(@NonNull Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int kind) {
                // A caller listener takes the result as is. Without one, the success retries the
                // whole show decision through tryShowNativeAd with no listener, still subject to
                // its flag and 200 ms gate.
                if (loadListener != null) {
                    loadListener.IoEnabledExposures(context, adObject, adPlatformType, kind);
                } else {
                    tryShowNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
                }
                // The listener removes itself after one success, so it acts once. It clears the
                // field only if no newer load has replaced it meanwhile, so a newer listener is
                // never dropped.
                com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().IdiomFunnelParameters(this);
                if (pendingFallbackListener == this) {
                    pendingFallbackListener = null;
                }
            }

            // Failures are only forwarded. No retry follows, and the listener stays registered
            // until the next load replaces it.
            @Override
            public void KiloTaggingCoalescing(@NonNull Context context, String adPlatformType, String errorMessageCodeName, int kind, String errorMessageCode, String errorMessageString) {
                if (loadListener != null) {
                    loadListener.KiloTaggingCoalescing(context, adPlatformType, errorMessageCodeName, kind, errorMessageCode, errorMessageString);
                }
            }
        });
    }

    /**
     * 共享加载逻辑：请求广告并在加载成功后回调或触发展示
     */
    private static void loadAdWithListener(@NonNull final Context context,
                                            final ViewGroup adViewContainer,
                                            final String adScenes,
                                            final com.telsavio.telsavio.listener.AdEventListener loadListener,
                                            final NativeAdCallback nativeAdsListener) {
        // Same replace-then-register pattern as loadWithFallback, but on the NibMinderDecoration_2
        // loader with pendingPrimaryListener.
        com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().IdiomFunnelParameters(pendingPrimaryListener);
        com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().InterTimersBleeding(pendingPrimaryListener = new com.telsavio.telsavio.listener.AdEventListener() {
            @Override
            public void IoEnabledExposures(@NonNull Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int kind) {
                if (loadListener != null) {
                    loadListener.IoEnabledExposures(context, adObject, adPlatformType, kind);
                } else {
                    tryShowNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
                }
                com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().IdiomFunnelParameters(this);
                if (pendingPrimaryListener == this) {
                    pendingPrimaryListener = null;
                }
            }

            @Override
            public void KiloTaggingCoalescing(@NonNull Context context, String adPlatformType, String errorMessageCodeName, int kind, String errorMessageCode, String errorMessageString) {
                if (loadListener != null) {
                    loadListener.KiloTaggingCoalescing(context, adPlatformType, errorMessageCodeName, kind, errorMessageCode, errorMessageString);
                }
            }
        });
    }

    /**
     * 共享展示逻辑：在冷却时间外展示广告
     */
    private static void showWithThrottle(@NonNull final Context context,
                                          final ViewGroup adViewContainer,
                                          final String adScenes,
                                          final NativeAdCallback nativeAdsListener) {
        // Both stamps start at 0, so the first call always passes. After a show at t=20000, a call
        // at t=30000 is dropped (10000 < 15000).
        if (System.currentTimeMillis() - lastPrimaryShowTime < COOLDOWN_MS) {
            return;
        }
        lastPrimaryShowTime = System.currentTimeMillis();
        AdListenerAdapter listener = new AdListenerAdapter() {
            @Override
            public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                // The parent is cast to View, so the container must already sit under a View
                // parent, or this throws.
                adViewContainer.setVisibility(View.VISIBLE);
                ((View)adViewContainer.getParent()).setVisibility(View.VISIBLE);
                if (nativeAdsListener != null) {
                    nativeAdsListener.onShow();
                }
                // After a show, the next ad is prepared at once through prepareAd, which picks the
                // loader.
                prepareAd(context);
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int kind) {
                // MonoDomainPostscript from the superclass runs before the caller's onClick.
                ChewaSymbolsDependency_2.MonoDomainPostscript();
                if (nativeAdsListener != null) {
                    nativeAdsListener.onClick();
                }
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
            }
        };
        // A positive NibMinderDecoration value selects JouleFootersImmutable with that value as an
        // extra argument. Zero or less uses PageUplinkFaeroese.
        if (com.telsavio.handler.NibMinderDecoration_2.NibMinderDecoration > 0) {
            com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().JouleFootersImmutable(context, adScenes, adViewContainer, com.telsavio.handler.NibMinderDecoration_2.NibMinderDecoration, listener);
        } else {
            com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().PageUplinkFaeroese(context, adScenes, adViewContainer, listener);
        }
    }

    public static boolean canShowNativeAd(@NonNull Context context) {
        // Returns false whenever NibMinderDecoration() holds, without asking the loader. Otherwise
        // the result is the NibMinderDecoration_2 loader's SlabInsertsYesterday check.
        if (!ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().SlabInsertsYesterday(context);
        }
        return false;
    }

    public static boolean canShowAnyAd(@NonNull Context context) {
        // Checks only the first two sources; SlabInsertsYesterday readiness does not count here.
        if (canShowNativeAd(context)) {
            return true;
        }
        return canShowNormalAd(context);
    }

    private static void showNormalNativeAd(@NonNull final Context context,
                                            final ViewGroup adViewContainer,
                                            final String adScenes,
                                            final NativeAdCallback nativeAdsListener) {
        // Same cooldown as showWithThrottle, but with its own stamp, so the two paths can each
        // show once per 15 s independently.
        long duration = System.currentTimeMillis() - lastNormalShowTime;
        if (duration < COOLDOWN_MS) {
            String msg = "normal native show ad is so frequently...;;duration = "+ duration + ";;mLastShowNormalTime="+ lastNormalShowTime;
            return;
        }
        lastNormalShowTime = System.currentTimeMillis();

        AdListenerAdapter listener = new AdListenerAdapter() {
            @Override
            public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                adViewContainer.setVisibility(View.VISIBLE);
                ((View)adViewContainer.getParent()).setVisibility(View.VISIBLE);
                if (nativeAdsListener != null) {
                    nativeAdsListener.onShow();
                }
                prepareAd(context);
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int kind) {
                ChewaSymbolsDependency_2.MonoDomainPostscript();
                if (nativeAdsListener != null) {
                    nativeAdsListener.onClick();
                }
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
            }
        };
        // Same size branch as showWithThrottle, sent to the
        // SizeSwahiliIncorrect.ChewaSymbolsDependency_2 loader.
        if (com.telsavio.handler.NibMinderDecoration_2.NibMinderDecoration > 0) {
            com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().JouleFootersImmutable(context, adScenes, adViewContainer, com.telsavio.handler.NibMinderDecoration_2.NibMinderDecoration, listener);
        } else {
            com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().PageUplinkFaeroese(context, adScenes, adViewContainer, listener);
        }
    }

    public static void tryShowNativeAd(@NonNull final Context context,
                                        final ViewGroup adViewContainer,
                                        final String adScenes,
                                        final com.telsavio.telsavio.listener.AdEventListener loadListener,
                                        final NativeAdCallback nativeAdsListener) {
        // The inherited flag switches off every request, including the retries from load
        // listeners.
        if (!EulerProductPredicates_2) return;
        if (System.currentTimeMillis() - lastLoadTime < MIN_LOAD_INTERVAL_MS) return;
        lastLoadTime = System.currentTimeMillis();

        showNativeAdInternal(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
    }

    protected static void showNativeAdInternal(@NonNull final Context context,
                                                final ViewGroup adViewContainer,
                                                final String adScenes,
                                                final com.telsavio.telsavio.listener.AdEventListener loadListener,
                                                final NativeAdCallback nativeAdsListener) {
        // A null container ends the request. The 200 ms stamp has already been taken, though, so a
        // retry within 200 ms is still dropped.
        if (adViewContainer == null) {
            return;
        }
        // Same condition that makes both canShow checks false. Here it stops the request before
        // LinesNotifyPerformed runs.
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return;
        }

        // Runs for every request that gets this far, whichever path is then taken and even if that
        // path's cooldown then blocks the show.
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.LinesNotifyPerformed(context, adScenes);

        // Order of preference: the NibMinderDecoration_2 loader, then the
        // SizeSwahiliIncorrect.ChewaSymbolsDependency_2 loader, then SlabInsertsYesterday. Only
        // the second and third paths prepare and register a load here.
        if (canShowNativeAd(context)) {
            showWithThrottle(context, adViewContainer, adScenes, nativeAdsListener);
        } else if (canShowNormalAd(context)) {
            showNormalNativeAd(context, adViewContainer, adScenes, nativeAdsListener);
            // After using the second source, the first is prepared and listened to. A later
            // request can then take the first branch, but only when KiloTaggingCoalescing() holds.
            preparePrimaryAd(context);
            loadAdWithListener(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
        } else {
            prepareAd(context);
            // Tried only after prepareAd, so the preparation request goes out even when this show
            // is skipped.
            showFallbackAd(context, adScenes, adViewContainer, nativeAdsListener);
            loadWithFallback(context, adViewContainer, adScenes, loadListener, nativeAdsListener);
        }
    }

    private static void showFallbackAd(@NonNull Context context,
                                        String adScenes,
                                        ViewGroup adViewContainer,
                                        NativeAdCallback nativeAdsListener) {
        // The fallback stays quiet for 15 s after either other path claimed a show. It keeps no
        // stamp of its own, so only the 200 ms gate spaces its own shows.
        if (System.currentTimeMillis() - lastPrimaryShowTime < COOLDOWN_MS
                || System.currentTimeMillis() - lastNormalShowTime < COOLDOWN_MS) {
            return;
        }
        if (!SlabInsertsYesterday.JouleFootersImmutable().SlabInsertsYesterday(context)) {
            return;
        }
        SlabInsertsYesterday.JouleFootersImmutable().PageUplinkFaeroese(context, adScenes, adViewContainer, new AdListenerAdapter() {
            @Override
            public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                adViewContainer.setVisibility(View.VISIBLE);
                ((View)adViewContainer.getParent()).setVisibility(View.VISIBLE);
                if (nativeAdsListener != null) {
                    nativeAdsListener.onShow();
                }
                // Refills SlabInsertsYesterday after a show with the same call
                // YardsWrittenOverhang makes, instead of going through prepareAd.
                SlabInsertsYesterday.JouleFootersImmutable().EulerProductPredicates(context);
            }

            @Override
            public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
            }

            @Override
            public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId, int kind) {
            }
        });
    }

    public static void showNativeAd(@NonNull final Context context,
                                     final ViewGroup adViewContainer,
                                     final String adScenes,
                                     final NativeAdCallback nativeAdsListener) {
        // Same as tryShowNativeAd with no load listener, so a load that succeeds re-enters the
        // show decision.
        tryShowNativeAd(context, adViewContainer, adScenes, null, nativeAdsListener);
    }

    public static boolean canShowNormalAd(@NonNull Context context) {
        // Mirrors canShowNativeAd for the SizeSwahiliIncorrect.ChewaSymbolsDependency_2 loader.
        if (!ChewaSymbolsDependency_2.NibMinderDecoration()) {
            return com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().SlabInsertsYesterday(context);
        }
        return false;
    }

    protected static void preparePrimaryAd(@NonNull Context context) {
        if (!EulerProductPredicates_2) return;
        // For example, a prepare at t=5000 blocks calls up to t=8000 inclusive.
        if (System.currentTimeMillis() - lastPrimaryPrepareTime <= 3000L) return;
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) return;
        // Without KiloTaggingCoalescing() this does nothing, so the call from the second branch of
        // showNativeAdInternal only has an effect when that holds.
        if (!ChewaSymbolsDependency_2.KiloTaggingCoalescing()) return;

        // The stamp is taken after the request, and only when every gate passed.
        com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2.BsFindingAttachments().EulerProductPredicates(context);
        lastPrimaryPrepareTime = System.currentTimeMillis();
    }

    protected static void prepareAd(@NonNull Context context) {
        // Sends preparation to the same loader loadWithFallback would use, so a prepared ad and
        // its load listener match.
        if (ChewaSymbolsDependency_2.KiloTaggingCoalescing()) {
            preparePrimaryAd(context);
            return;
        }
        prepareFallbackAd(context);
    }

    private static void prepareFallbackAd(@NonNull Context context) {
        if (!EulerProductPredicates_2) return;
        // Same 3000 ms window as preparePrimaryAd, with its own stamp.
        if (System.currentTimeMillis() - lastFallbackPrepareTime <= 3000L) return;
        if (ChewaSymbolsDependency_2.NibMinderDecoration()) return;

        com.telsavio.handler.SizeSwahiliIncorrect.ChewaSymbolsDependency_2.BsFindingAttachments().EulerProductPredicates(context);
        lastFallbackPrepareTime = System.currentTimeMillis();
    }

    public static void YardsWrittenOverhang(Context context) {
        // Refills SlabInsertsYesterday with no flag or time gate, then prepares the chosen loader
        // through the gated prepareAd.
        SlabInsertsYesterday.JouleFootersImmutable().EulerProductPredicates(context);
        prepareAd(context);
    }
}
