package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import java.util.List;

/**
 * Cache of the short-video native ads (scene type 700000), built from the cloud config's full
 * native entries. It loads and shows like the primary native cache (same loaders: AdMob native
 * 200011 / 400002, house native 130001).
 */
public class EulerProductPredicates extends com.telsavio.handler.SizeSwahiliIncorrect.NibMinderDecoration_2 {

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
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().getFullNativeAdCloud();
    }
}
