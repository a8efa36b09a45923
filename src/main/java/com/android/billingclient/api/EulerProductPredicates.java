/*
 * Immutable parameter object carrying one purchase token, built only through its nested builder.
 * ChewaSymbolsDependency creates an empty builder, the builder's ChewaSymbolsDependency stores a
 * token, and its KiloTaggingCoalescing copies that token into a new instance.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Parameters holding the token of a purchase.
 */
public final class EulerProductPredicates {
    private String mPurchaseToken;

    private EulerProductPredicates() {
    }

    /**
     * The marker argument is ignored; callers pass null to reach this constructor instead of the
     * private no-arg one.
     */
    EulerProductPredicates(OwnerCalledHeadphones marker) {
    }

    @NonNull
    public String KiloTaggingCoalescing() {
        return this.mPurchaseToken;
    }

    @NonNull
    public static KiloTaggingCoalescing_2 ChewaSymbolsDependency() {
        return new KiloTaggingCoalescing_2(null);
    }

    /**
     * Builder to construct {@link EulerProductPredicates}.
     */
    public static final class KiloTaggingCoalescing_2 {
        private String mPurchaseToken;

        private KiloTaggingCoalescing_2() {
        }

        KiloTaggingCoalescing_2(OwnerCalledHeadphones marker) {
        }

        /**
         * Set the purchase token.
         *
         * @param purchaseToken The token of the purchase.
         */
        @NonNull
        public KiloTaggingCoalescing_2 ChewaSymbolsDependency(@NonNull String purchaseToken) {
            this.mPurchaseToken = purchaseToken;
            return this;
        }

        @NonNull
        public EulerProductPredicates KiloTaggingCoalescing() {
            if (this.mPurchaseToken != null) {
                EulerProductPredicates params = new EulerProductPredicates(null);
                params.mPurchaseToken = this.mPurchaseToken;
                return params;
            }
            // Reached only when no token was set; an empty string is not rejected here, only null.
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
