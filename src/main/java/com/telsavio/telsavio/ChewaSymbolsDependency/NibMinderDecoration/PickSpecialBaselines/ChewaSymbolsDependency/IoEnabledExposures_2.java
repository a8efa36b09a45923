package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.PickSpecialBaselines.ChewaSymbolsDependency;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.AdEventListener;

/**
 * Loader of the rewarded ads of platform 9 (codes 110009, 300009). That platform's SDK is not part of the app, so a load
 * ends at once in the failure callback as a no-fill and the engine's other sources serve.
 */
public class IoEnabledExposures_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    /**
     * Error code of a load that had no platform to ask.
     */
    public static final int ERROR_NO_FILL = 3;

    @Override
    public void ChewaSymbolsDependency(@NonNull Context context, AdEventListener listener, String adScenes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(),
                ERROR_NO_FILL, "platform sdk absent");
        if (listener != null) {
            listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery(), ERROR_NO_FILL, "platform sdk absent", "platform9");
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
