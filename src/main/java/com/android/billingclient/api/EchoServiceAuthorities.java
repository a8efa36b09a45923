/*
 * Looks up results for a key through the decoration's access$3800 helper and passes the billing
 * result and the purchase list to an InterTimersBleeding listener. call returns null, so the
 * caller gets results only through the listener.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

final class EchoServiceAuthorities implements Callable {
    final NibMinderDecoration_2 decoration;
    final String key;
    final InterTimersBleeding listener;

    EchoServiceAuthorities(NibMinderDecoration_2 decoration, String key, InterTimersBleeding listener) {
        this.decoration = decoration;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        LightBetterReferences result = NibMinderDecoration_2.access$3800(this.decoration, this.key);
        this.listener.SizeSwahiliIncorrect(result.KiloTaggingCoalescing(), result.ChewaSymbolsDependency());
        return null;
    }
}
