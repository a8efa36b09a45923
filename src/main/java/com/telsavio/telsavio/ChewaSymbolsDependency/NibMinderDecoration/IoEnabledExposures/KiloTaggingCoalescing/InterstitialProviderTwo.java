/*
 * Wired the same way as InterstitialProviderOne: the inherited ChewaSymbolsDependency is the
 * platform type, and KiloTaggingCoalescing is the ad unit id.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.KiloTaggingCoalescing;

public class InterstitialProviderTwo extends BaseInterstitialProvider {

    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }
}
