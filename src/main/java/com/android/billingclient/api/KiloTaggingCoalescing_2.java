/*
 * Immutable pair of nullable strings, set only by the package-private constructor.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class KiloTaggingCoalescing_2 {
    @Nullable
    private final String first;
    @Nullable
    private final String second;

    KiloTaggingCoalescing_2(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the second constructor argument, while KiloTaggingCoalescing below returns the
     * first.
     */
    @Nullable
    public String ChewaSymbolsDependency() {
        return this.second;
    }

    @Nullable
    public String KiloTaggingCoalescing() {
        return this.first;
    }
}
