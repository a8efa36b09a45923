package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Loader of AdMob native ads (codes 200011, 400002), shown as NativeAdItem. AdMob's native API
 * (nativead) is only a stand-in here (stubs/) with no loader, so a load ends at once in the
 * failure callback as a no-fill and the other sources serve.
 */
public class PickSpecialBaselines_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    /**
     * AdMob's no-fill error code.
     */
    public static final int ERROR_NO_FILL = 3;

    @Override
    public void ChewaSymbolsDependency(@NonNull Context context, com.telsavio.telsavio.listener.AdEventListener listener, String adScenes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlabInsertsYesterday(context, adScenes, PickSpecialBaselines(), DestGatherRecovery());
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(),
                ERROR_NO_FILL, "no fill");
        if (listener != null) {
            listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery(), ERROR_NO_FILL, "no fill", "com.google.android.gms.ads");
        }
    }

    @Override
    public String PickSpecialBaselines() {
        return ChewaSymbolsDependency;
    }

    @Override
    public String DestGatherRecovery() {
        return KiloTaggingCoalescing;
    }
}
