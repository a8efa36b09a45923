/*
 * Builds reward loaders for the cache manager: it is created with 110000, keeps its own singleton,
 * and maps 1100xx type codes to loader classes, setting them up the same way as the base class.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

public class RewardAdFactory extends AdCacheManager {

    /**
     * This field is separate from the base class instance, so this getInstance returns its own
     * object and not AdCacheManager's.
     */
    private static RewardAdFactory instance;

    public RewardAdFactory() {
        // 110000 goes to the base constructor in place of the default 300000.
        super(110000);
    }

    public static synchronized RewardAdFactory getInstance() {
        if (instance == null) {
            instance = new RewardAdFactory();
        }
        return instance;
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem adSwahiliAttributes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader adRequest = null;
        // Each case builds the same loader class as the base case with the same last digits; for
        // example, 110004 builds ChewaSymbolsDependency_2 just as 300004 does. An unmatched code
        // leaves adRequest null.
        switch (adSwahiliAttributes.ChewaSymbolsDependency()) {
            case 110001:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.IoEnabledExposures.ChewaSymbolsDependency.IoEnabledExposures_2(); // 广告请求
                break;
            case 110002:
                adRequest = new com.telsavio.telsavio.ad.platform.fb.reward.FbRewardPlatform();
                break;
            case  110004:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.SizeSwahiliIncorrect.KiloTaggingCoalescing.ChewaSymbolsDependency_2();
                break;
            case  110006:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration.RewardedAdLoader();
                break;
            case  110009:
                adRequest = new com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.PickSpecialBaselines.ChewaSymbolsDependency.IoEnabledExposures_2();
                break;
            default:
                break;
        }
        // A null result tells the caller that this type code has no loader.
        if (adRequest == null) {
            return null;
        }
        // The seven setter calls match the base class exactly, so this override differs from the
        // inherited one only in the codes it accepts.
        adRequest.InterTimersBleeding(adSwahiliAttributes.DestGatherRecovery());
        adRequest.SkinTraitsChromaticity(adSwahiliAttributes.PickSpecialBaselines());
        adRequest.MonoDomainPostscript(adSwahiliAttributes.ChewaSymbolsDependency());
        adRequest.LinesNotifyPerformed(adSwahiliAttributes.SizeSwahiliIncorrect());
        adRequest.IdiomFunnelParameters(adSwahiliAttributes.IoEnabledExposures());
        adRequest.ThemeGatewayGaussian(adSwahiliAttributes.NibMinderDecoration());
        adRequest.SlashTextureCombining(adSwahiliAttributes.KiloTaggingCoalescing());
        return adRequest;
    }

}
