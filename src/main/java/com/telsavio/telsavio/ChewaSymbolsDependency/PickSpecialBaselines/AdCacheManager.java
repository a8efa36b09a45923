/*
 * Keeps a cache of loaded ads, refills it from a set of configured loaders, and hands out or shows
 * the first cached ad that is still available. EulerProductPredicates starts each loader, either
 * at once or after its own delay, and passes this object in as the callback. Loaders report back
 * through IoEnabledExposures, which prunes the cache and then adds the new ad, or through
 * KiloTaggingCoalescing, which forwards the failure. YardsWrittenOverhang takes one ad out through
 * NibMinderDecoration, shows it, relays its callbacks and starts a new load round when the
 * ChewaSymbolsDependency callback fires. The cache list, the loader list and the listener list are
 * fields of the superclass, and the cache list stays null until the first successful load.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The class implements AdEventListener so that it can hand itself to every loader as the callback
 * for load success and failure.
 */
public class AdCacheManager<T extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2>
        extends KiloTaggingCoalescing_2 implements com.telsavio.telsavio.listener.AdEventListener {

    /**
     * This lazily created singleton belongs to the base class only; each subclass declares its own
     * static instance, so their getInstance methods return different objects.
     */
    private static AdCacheManager instance;
    private Handler handler;

    /**
     * The 300000 passed here lines up with the 3000xx type codes handled in LinesNotifyPerformed.
     */
    public AdCacheManager() {
        this(300000);
    }

    public AdCacheManager(int adSceneType) {
        super(adSceneType);
        // This handler is used only to post delayed loader starts.
        handler = com.bribeza.base.util.MainHandler.getMainHandler();
    }

    /**
     * 缓存时检查广告可用性，并移除不可用广告
     */
    private void removeUnavailable(final Context context) {
        // The cache list is created on the first successful load, so before then there is nothing
        // to prune.
        if (IoEnabledExposures == null) {
            return;
        }
        // Iterating a Collections.synchronizedList needs a manual lock on the list, or another
        // thread adding an ad mid-loop could throw ConcurrentModificationException.
        synchronized (IoEnabledExposures) {
            Iterator it = IoEnabledExposures.iterator();
            while (it.hasNext()) {
                T ad = (T) it.next();
                if (!ad.isAdAvailable(context)) {
                    // onRemove is called with false before the ad is dropped, marking it as
                    // discarded rather than handed out.
                    ad.onRemove(context, false);
                    it.remove();
                }
            }
        }
    }


    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    void notifyListeners() {
        if (KiloTaggingCoalescing == null) {
            return;
        }
        // A snapshot of the listeners lets a listener register or unregister during the loop
        // without breaking iteration; only ExtendedAdEventListener instances are called.
        CopyOnWriteArrayList<com.telsavio.telsavio.listener.AdEventListener> listeners = new CopyOnWriteArrayList(KiloTaggingCoalescing);
        for (com.telsavio.telsavio.listener.AdEventListener listener : listeners) {
            if (listener instanceof com.telsavio.telsavio.listener.ExtendedAdEventListener) {
                ((com.telsavio.telsavio.listener.ExtendedAdEventListener) listener).ChewaSymbolsDependency();
            }
        }
    }

    /**
     * 开始请求缓存广告
     * 
     * @param context
     */
    @Override
    public void EulerProductPredicates(@NonNull final Context context) {
        // If ParFieldsExpression rejects the context, no loader starts and the start time stays
        // unchanged.
        if (!ParFieldsExpression(context)) {
            return;
        }
        // This start time is recorded once per round, before any loader runs.
        NibMinderDecoration = System.currentTimeMillis();
        CopyOnWriteArrayList<com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader> adRequests = new CopyOnWriteArrayList(PickSpecialBaselines);
        for (final com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader ad : adRequests) {
            // notifyListeners runs once per loader, so a round with three loaders fires three
            // notifications.
            notifyListeners();
            // SizeSwahiliIncorrect works as a delay in milliseconds: 0 starts the loader now, and
            // 1500 posts it to run 1500 ms later; a negative value matches neither branch, so that
            // loader is skipped this round.
            if (ad.SizeSwahiliIncorrect() == 0) {
                ad.EulerProductPredicates(context, this);

            } else if (ad.SizeSwahiliIncorrect() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad.EulerProductPredicates(context, AdCacheManager.this);
                    }
                }, ad.SizeSwahiliIncorrect());
            }

        }
    }

    @Override
    public void IoEnabledExposures(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad
            , String platformType, int priority) {
        // The list is created here and wrapped as synchronized, because loader callbacks may add
        // to it while other calls read it.
        if(IoEnabledExposures == null) IoEnabledExposures = Collections.synchronizedList(new CustomAdCacheList());
        // Stale ads are pruned before the new one is added, so the cache holds only ads that
        // passed isAdAvailable at the time of this callback plus the new arrival.
        removeUnavailable(context);
        IoEnabledExposures.add((T) ad);
        // SkinTraitsChromaticity is called after the ad is cached, so the ad is already in the
        // list when it runs.
        SkinTraitsChromaticity(context, ad, platformType, priority);
    }

    @Override
    public void KiloTaggingCoalescing(final Context context, String platformType,
            String adUnitId, int errorCode, String errorInfo, String domain) {
        MonoDomainPostscript(context, platformType, adUnitId, errorCode, errorInfo, domain);
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem adSwahiliAttributes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader adRequest = null;
        // The type code chooses the loader class, and any code without a case returns null.
        switch (adSwahiliAttributes.ChewaSymbolsDependency()) {
            case 300001:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency.IoEnabledExposures_2(); // 广告请求
                break;
            case 300002:
                adRequest = new com.telsavio.telsavio.ad.platform.fb.reward.FbRewardPlatform();
                break;
            case  300004:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.SizeSwahiliIncorrect.KiloTaggingCoalescing.ChewaSymbolsDependency_2();
                break;
            case  300006:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration.RewardedAdLoader();
                break;
            case  300009:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.PickSpecialBaselines.ChewaSymbolsDependency.IoEnabledExposures_2();
                break;
            default:
                break;
        }
        if (adRequest == null) {
            return null;
        }
        // Seven config values are copied onto the new loader before it is returned.
        adRequest.InterTimersBleeding(adSwahiliAttributes.DestGatherRecovery());
        adRequest.SkinTraitsChromaticity(adSwahiliAttributes.PickSpecialBaselines());
        adRequest.MonoDomainPostscript(adSwahiliAttributes.ChewaSymbolsDependency());
        adRequest.LinesNotifyPerformed(adSwahiliAttributes.SizeSwahiliIncorrect());
        adRequest.IdiomFunnelParameters(adSwahiliAttributes.IoEnabledExposures());
        adRequest.ThemeGatewayGaussian(adSwahiliAttributes.NibMinderDecoration());
        adRequest.SlashTextureCombining(adSwahiliAttributes.KiloTaggingCoalescing());
        return adRequest;
    }

    /**
     * 获取缓存广告
     * 
     * @return 广告
     */
    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 NibMinderDecoration(@NonNull Context context) {
        // When AdCacheConfig.SlabInsertsYesterday() is false, no ad is returned and the cache is
        // left as it is.
        if(!com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.SlabInsertsYesterday()) return null;
        if (IoEnabledExposures == null || IoEnabledExposures.size() == 0) {
            return null;
        }
        // With a cache of [stale, good, next], stale gets onRemove(false) and is dropped, good
        // gets onRemove(true) and is removed and returned, and the list becomes [next].
        Iterator it = IoEnabledExposures.iterator();
        while (it.hasNext()) {
            T ad = (T) it.next();
            if (ad.isAdAvailable(context)) {
                ad.onRemove(context, true);
                it.remove();
                return ad;
            } else {
                ad.onRemove(context, false);
                it.remove();
            }
        }
        return null;
    }

    /**
     * 是否存在缓存广告
     */
    @Override
    public boolean SlabInsertsYesterday(@NonNull Context context) {
        if (IoEnabledExposures == null || IoEnabledExposures.size() == 0) {
            return false;
        }
        // This check also drops the unavailable ads it passes, calling onRemove with false, and stops
        // at the first available one.
        Iterator it = IoEnabledExposures.iterator();
        while (it.hasNext()) {
            T ad = (T) it.next();
            if (ad.isAdAvailable(context)) {
                return true;
            }
            ad.onRemove(context, false);
            it.remove();
        }
        // Reaching this line means every cached ad was unavailable, and the loop has left the list
        // empty.
        return false;
    }

    /**
     * 展现广告
     * 
     * @param context 上下文
     * @param adScenes 场景标识
     * @param listener 展示回调
     */
    @Override
    public void YardsWrittenOverhang(@NonNull final Context context, String adScenes,
            final com.telsavio.telsavio.listener.AdListenerAdapter listener) {
        // When the config gate is off, nothing is shown and the listener gets no callback.
        if(!com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.SlabInsertsYesterday()) return ;
        // The ad is removed from the cache here, so it cannot be handed out a second time.
        final com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad = NibMinderDecoration(context);
        if (ad != null) {
            // SlashTextureCombining is called with true before show starts.
            SlashTextureCombining(context, ad, true);
            ad.show(context, adScenes, new com.telsavio.telsavio.listener.DestGatherRecovery_2() {
                @Override
                public void IoEnabledExposures(String adCacheId, String adPlatformType, String adUnitId) {
                    if (listener != null) {
                        listener.IoEnabledExposures(adCacheId, adPlatformType, adUnitId);
                    }
                }

                @Override
                public void KiloTaggingCoalescing(String adCacheId, String adPlatformType, String adUnitId,
                        int clickZone) {
                    if (listener != null) {
                        listener.KiloTaggingCoalescing(adCacheId, adPlatformType, adUnitId, clickZone);
                    }
                }

                @Override
                public void NibMinderDecoration(String adCacheId, String adPlatformType,
                        String adUnitId) {
                    // This callback and DestGatherRecovery are forwarded only when the listener
                    // also implements DestGatherRecovery_2; the other three need only a non-null
                    // listener.
                    if (listener instanceof com.telsavio.telsavio.listener.DestGatherRecovery_2) {
                        ((com.telsavio.telsavio.listener.DestGatherRecovery_2) listener).NibMinderDecoration(adCacheId, adPlatformType, adUnitId);
                    }
                }

                @Override
                public void ChewaSymbolsDependency(String adCacheId, String adPlatformType, String adUnitId) {
                    if (listener != null) {
                        listener.ChewaSymbolsDependency(adCacheId, adPlatformType, adUnitId);
                    }
                    // After the listener is told, a new load round starts so that the cache can
                    // refill.
                    AdCacheManager.this.EulerProductPredicates(context);
                }

                @Override
                public void DestGatherRecovery(String adCacheId, String adPlatformType,
                        String adUnitId) {
                    if (listener instanceof com.telsavio.telsavio.listener.DestGatherRecovery_2) {
                        ((com.telsavio.telsavio.listener.DestGatherRecovery_2) listener).DestGatherRecovery(adCacheId, adPlatformType, adUnitId);
                    }
                }
            });
        }
    }

}
