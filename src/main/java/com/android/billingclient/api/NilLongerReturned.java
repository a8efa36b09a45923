/*
 * Callable that looks up purchases for a key through the decoration's access$3900 helper, reports
 * them to a SlashTextureCombining listener, and always returns null.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzp;

import java.util.concurrent.Callable;

final class NilLongerReturned implements Callable {
    final NibMinderDecoration_2 decoration;
    final String key;
    final SlashTextureCombining listener;

    NilLongerReturned(NibMinderDecoration_2 decoration, String key, SlashTextureCombining listener) {
        this.decoration = decoration;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        Purchase.ChewaSymbolsDependency_2 result = NibMinderDecoration_2.access$3900(this.decoration, this.key);
        // When the result carries no list, the listener gets zzp.zzg() in its place instead of
        // null, together with the same billing result.
        if (result.ChewaSymbolsDependency() != null) {
            this.listener.KiloTaggingCoalescing(result.KiloTaggingCoalescing(), result.ChewaSymbolsDependency());
        } else {
            SlashTextureCombining callback = this.listener;
            callback.KiloTaggingCoalescing(result.KiloTaggingCoalescing(), zzp.zzg());
        }
        return null;
    }
}
