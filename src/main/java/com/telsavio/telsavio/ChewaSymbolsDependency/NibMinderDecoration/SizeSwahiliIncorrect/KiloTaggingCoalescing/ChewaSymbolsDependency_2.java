package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.SizeSwahiliIncorrect.KiloTaggingCoalescing;

import android.content.Context;

import androidx.annotation.NonNull;



/**
 * Loader of the rewarded ads of platform 4 (codes 110004, 300004). That platform's SDK is not part of the app, so a load
 * ends at once in the failure callback as a no-fill and the engine's other sources serve.
 */
public class ChewaSymbolsDependency_2 extends com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader {

    /**
     * Error code of a load that had no platform to ask.
     */
    public static final int ERROR_NO_FILL = 3;

    @Override
    public void ChewaSymbolsDependency(@NonNull Context context, com.telsavio.telsavio.listener.AdEventListener listener, String adScenes) {
        com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.EulerProductPredicates(context, adScenes, PickSpecialBaselines(), DestGatherRecovery(),
                ERROR_NO_FILL, "platform sdk absent");
        if (listener != null) {
            listener.KiloTaggingCoalescing(context, PickSpecialBaselines(), DestGatherRecovery(), ERROR_NO_FILL, "platform sdk absent", "platform4");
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
