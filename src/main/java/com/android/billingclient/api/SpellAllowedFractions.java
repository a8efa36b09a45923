/*
 * Holds a Context and an ObsGatewayReliable built around a ThemeGatewayGaussian listener. It
 * exposes that listener and forwards two operations to the ObsGatewayReliable, both using the
 * stored Context.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;

final class SpellAllowedFractions {
    final ObsGatewayReliable ChewaSymbolsDependency;
    private final Context context;

    SpellAllowedFractions(Context context, ThemeGatewayGaussian listener) {
        this.context = context;
        this.ChewaSymbolsDependency = new ObsGatewayReliable(this, listener, null);
    }

    final ThemeGatewayGaussian ChewaSymbolsDependency() {
        return ChewaSymbolsDependency.KiloTaggingCoalescing;
    }

    /**
     * Passes the same Context that was given at construction.
     */
    final void IoEnabledExposures() {
        this.ChewaSymbolsDependency.IoEnabledExposures(this.context);
    }

    final void PickSpecialBaselines() {
        Context context = this.context;
        ObsGatewayReliable listener = this.ChewaSymbolsDependency;
        // The filter matches only intents that carry this purchases-updated action string.
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        listener.ChewaSymbolsDependency(context, filter);
    }
}
