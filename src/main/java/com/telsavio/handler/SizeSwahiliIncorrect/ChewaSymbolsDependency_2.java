package com.telsavio.handler.SizeSwahiliIncorrect;

import java.util.List;

/**
 * Cache of the normal native ads (scene type 500000), built from the cloud config's extra native
 * entries; loads and shows like the primary native cache.
 */
public class ChewaSymbolsDependency_2 extends NibMinderDecoration_2 {

    private static ChewaSymbolsDependency_2 instance;

    public ChewaSymbolsDependency_2() {
        super(500000);
    }

    public static synchronized ChewaSymbolsDependency_2 BsFindingAttachments() {
        if (instance == null) {
            instance = new ChewaSymbolsDependency_2();
        }
        return instance;
    }

    @Override
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().getExtraNativeAdCloud();
    }
}
