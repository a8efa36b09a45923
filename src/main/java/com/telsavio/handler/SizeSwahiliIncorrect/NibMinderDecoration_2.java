/*
 * Supplies the native ad cache for scene type 400000 by overriding the AdCacheManager hooks that
 * return the cloud config entries (SizeSwahiliIncorrect) and build a loader for each entry
 * (LinesNotifyPerformed). Codes 400002 and 200011 get the AdMob native loader, code 130001 gets
 * the house loader, and any other code gets null. Both show methods take the next cached ad from
 * NibMinderDecoration and render it into the container only when it is a ChewaSymbolsDependency_2
 * item, calling SlashTextureCombining first. The instance is a lazily built singleton, and a
 * subclass can give the cache a different scene type.
 */
package com.telsavio.handler.SizeSwahiliIncorrect;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.AdCacheManager;
import com.telsavio.telsavio.listener.AdListenerAdapter;

import java.util.List;

/**
 * Cache of the primary native ads (scene type 400000), built from the cloud config's native
 * entries: AdMob native (400002, 200011) and house native (130001). A show puts the next cached ad
 * into a container.
 */
public class NibMinderDecoration_2 extends AdCacheManager {

    private static NibMinderDecoration_2 instance;

    public NibMinderDecoration_2() {
        this(400000);
    }

    /**
     * Protected so that a subclass can reuse this cache with its own scene type, as the 500000
     * cache does.
     */
    protected NibMinderDecoration_2(int adSceneType) {
        super(adSceneType);
    }

    /**
     * synchronized stops two threads from each building an instance on the first call.
     */
    public static synchronized NibMinderDecoration_2 BsFindingAttachments() {
        if (instance == null) {
            instance = new NibMinderDecoration_2();
        }
        return instance;
    }

    @Override
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().getNativeAdCloud();
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta) {
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader loader = null;
        // For example, an entry with code 200011 falls through to the 400002 case and gets the
        // AdMob native loader, while an unknown code returns null before CheckFastestRearrange is
        // ever called.
        switch (meta.ChewaSymbolsDependency()) {
            case 400002:
            case 200011:
                loader = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.PickSpecialBaselines_2();
                break;
            case 130001:
                loader = new com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2();
                break;
            default:
                break;
        }
        if (loader == null) {
            return null;
        }
        return CheckFastestRearrange(loader, meta);
    }

    /**
     * Shows the next cached native ad into the container with the given layout.
     */
    public void JouleFootersImmutable(@NonNull Context context, String adScenes, ViewGroup container,
                                      @LayoutRes int layoutId, AdListenerAdapter listener) {
        com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad = NibMinderDecoration(context);
        // A null or non-native item fails the instanceof test, so nothing is shown and the
        // listener receives no call.
        if (ad instanceof com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) {
            SlashTextureCombining(context, ad, true);
            ((com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) ad).IoEnabledExposures(context, adScenes, container, layoutId, listener);
        }
    }

    /**
     * Shows the next cached native ad into the container with the default layout.
     */
    public void PageUplinkFaeroese(@NonNull Context context, String adScenes, ViewGroup container, AdListenerAdapter listener) {
        com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad = NibMinderDecoration(context);
        if (ad instanceof com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) {
            SlashTextureCombining(context, ad, true);
            ((com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) ad).PickSpecialBaselines(context, adScenes, container, listener);
        }
    }
}
