/*
 * A lazily created shared cache for one ad scene: its candidate list is a copy of the cloud
 * config's splash entries, and only items with type code 130001 get a loader built for them. To
 * show an ad, it takes one cached ad from the base class and passes it to SlashTextureCombining.
 * It then opens that ad's splash screen or shows it under the hot-enter scene tag.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the hot-start splash ads (scene type 600000), built from the cloud config's splash
 * entries; they are house ads (130001). A show opens the cached ad full screen.
 */
public class LinesNotifyPerformed extends AdCacheManager {

    /**
     * Shared instance, set on the first JouleFootersImmutable call; synchronization keeps
     * concurrent first calls from creating two objects.
     */
    private static LinesNotifyPerformed instance;

    public LinesNotifyPerformed() {
        super(600000);
    }

    public static synchronized LinesNotifyPerformed JouleFootersImmutable() {
        if (instance == null) {
            instance = new LinesNotifyPerformed();
        }
        return instance;
    }

    @Override
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.SplashAdItem> splashItems =
                com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().getSplashAdCloud();
        // A missing splash list gives null rather than an empty list.
        if (splashItems == null) {
            return null;
        }
        // Copying into a new list widens SplashAdItem to AdCloudItem, since generic lists are
        // invariant.
        return new ArrayList<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem>(splashItems);
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta) {
        // Any other type code gets no loader (null).
        if (meta.ChewaSymbolsDependency() != 130001) {
            return null;
        }
        return CheckFastestRearrange(new com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2(), meta);
    }

    /**
     * Shows the next cached splash ad full screen; a splash creative opens the splash screen.
     */
    public void PageUplinkFaeroese(com.telsavio.telsavio.listener.AdListenerAdapter listener, Context context) {
        com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad = NibMinderDecoration(context);
        // With nothing cached the method returns quietly and never calls the listener.
        if (ad == null) {
            return;
        }
        SlashTextureCombining(context, ad, true);
        // Splash creatives open their own screen and never receive the listener; other ads get it
        // with the scene tag.
        if (ad instanceof TelsaVioSplashAd) {
            ((TelsaVioSplashAd) ad).showSplashActivity(context);
        } else {
            ad.show(context, "ad_scenes_hot_enter", listener);
        }
    }
}
