package com.android.billingclient.api;

import android.text.TextUtils;

public final class LemmaPacketsDecomposed {
    private String sku;

    private LemmaPacketsDecomposed() {
    }

    LemmaPacketsDecomposed(AdoptTouchesCallbacks marker) {
    }

    /**
     * Set the product sku id.
     */
    public final LemmaPacketsDecomposed KiloTaggingCoalescing(String sku) {
        // No validation here; it is deferred until the build call.
        this.sku = sku;
        return this;
    }

    /**
     * Creates a {@link NodesAdvanceSeparated} instance from the {@link LemmaPacketsDecomposed}.
     *
     * @throws IllegalArgumentException If sku is null or empty.
     *
     * @return An instance of {@link NodesAdvanceSeparated}.
     */
    public final NodesAdvanceSeparated ChewaSymbolsDependency() {
        // TextUtils.isEmpty rejects null and zero-length strings. A whitespace-only sku still
        // passes.
        if (!TextUtils.isEmpty(this.sku)) {
            return new NodesAdvanceSeparated(this.sku, null, null);
        }
        throw new IllegalArgumentException("SKU must be set.");
    }
}
