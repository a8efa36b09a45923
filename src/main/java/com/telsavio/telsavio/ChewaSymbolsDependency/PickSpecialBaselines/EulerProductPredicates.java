package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.PickSpecialBaselines_2;

import java.util.List;

/**
 * Cache of the short-video native ads (scene type 700000), built from the cloud config's full
 * native entries: AdMob native (200011, 400002) and house native (130001). A show puts the next
 * cached ad into a container.
 */
public class EulerProductPredicates extends AdCacheManager {

    private static EulerProductPredicates instance;

    public EulerProductPredicates() {
        super(700000);
    }

    public static synchronized EulerProductPredicates EchoServiceAuthorities() {
        if (instance == null) {
            instance = new EulerProductPredicates();
        }
        return instance;
    }

    @Override
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.ChewaSymbolsDependency_2> SizeSwahiliIncorrect(int unitType) {
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AnonWeeklyNeighbour.IoEnabledExposures().KiloTaggingCoalescing().getFullNativeAdCloud();
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.KiloTaggingCoalescing_2 LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.ChewaSymbolsDependency_2 meta) {
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.KiloTaggingCoalescing_2 loader = null;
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
     * Shows the next cached native ad into the container.
     */
    public void JouleFootersImmutable(@NonNull Context context, String adScenes, ViewGroup container, PickSpecialBaselines_2 listener) {
        com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 ad = NibMinderDecoration(context);
        if (ad instanceof com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) {
            SlashTextureCombining(context, ad, true);
            ((com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) ad).PickSpecialBaselines(context, adScenes, container, listener);
        }
    }
}
