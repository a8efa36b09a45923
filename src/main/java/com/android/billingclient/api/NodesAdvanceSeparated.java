/*
 * Holds only the sku; the skuType and marker constructor arguments are discarded.
 */
package com.android.billingclient.api;

public class NodesAdvanceSeparated {
    private final String sku;

    NodesAdvanceSeparated(String sku, String skuType, AdoptTouchesCallbacks marker) {
        this.sku = sku;
    }

    public final String KiloTaggingCoalescing() {
        return this.sku;
    }
}
