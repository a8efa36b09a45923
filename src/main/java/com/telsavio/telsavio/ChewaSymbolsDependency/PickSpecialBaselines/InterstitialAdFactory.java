/*
 * Builds interstitial loaders for the cache manager: it is created with 200000, keeps its own
 * singleton, maps 2000xx type codes to loader classes, and leaves the loader setup to the
 * inherited CheckFastestRearrange.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

public class InterstitialAdFactory extends AdCacheManager {

    /**
     * This field is separate from the base class instance, so this getInstance and
     * AdCacheManager.getInstance return different objects.
     */
    private static InterstitialAdFactory instance;

    public InterstitialAdFactory() {
        // 200000 goes to the base constructor in place of the default 300000.
        super(200000);
    }

    public static synchronized InterstitialAdFactory getInstance() {
        if (instance == null) {
            instance = new InterstitialAdFactory();
        }
        return instance;
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem adSwahiliAttributes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader adRequest = null;
        // Six codes are handled here, including 200005 and 200011, which have no counterpart in
        // the base switch; any other code yields null.
        switch (adSwahiliAttributes.ChewaSymbolsDependency()) {
            case 200001:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing.InterstitialProviderOne(); // 广告请求
                break;
            case 200002:
                adRequest = new com.telsavio.telsavio.ad.platform.fb.interstitial.KiloTaggingCoalescing_2();
                break;
            case 200005:
                adRequest = new com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2();
                break;
            case  200006:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PickSpecialBaselines.IoEnabledExposures_2(); // 广告请求
                break;
            case  200009:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.PickSpecialBaselines.KiloTaggingCoalescing.PickSpecialBaselines_2(); // 广告请求
                break;
            case  200011:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.PickSpecialBaselines_2();
                break;
            default:
                break;
        }
        if (adRequest == null) {
            return null;
        }
        // Unlike the base class, which sets the seven config values itself, this override passes
        // the loader and its config item to CheckFastestRearrange and returns what that method
        // returns.
        return CheckFastestRearrange(adRequest, adSwahiliAttributes);
    }
}
