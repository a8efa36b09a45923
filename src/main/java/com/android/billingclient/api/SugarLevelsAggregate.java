package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SugarLevelsAggregate {
    private List<String> skusList;
    private String skuType;

    /**
     * Returns new {@link SugarLevelsAggregate.KiloTaggingCoalescing_2} instance.
     */
    @NonNull
    public static KiloTaggingCoalescing_2 IoEnabledExposures() {
        // The null marker only selects the package-private constructor; its value is never used.
        return new KiloTaggingCoalescing_2(null);
    }

    /**
     * Returns the list of skus.
     */
    @NonNull
    public List<String> ChewaSymbolsDependency() {
        // Returns the stored list itself, not a copy.
        return skusList;
    }

    /**
     * Returns the type of skus.
     */
    @NonNull
    public String KiloTaggingCoalescing() {
        return skuType;
    }

    /**
     * Builder for constructing {@link SugarLevelsAggregate} instances.
     */
    public static class KiloTaggingCoalescing_2 {
        private String skuType;
        private List<String> skusList;

        /**
         * Sets the type of skus.
         */
        @NonNull
        public KiloTaggingCoalescing_2 IoEnabledExposures(@NonNull String skuType) {
            this.skuType = skuType;
            return this;
        }

        /**
         * Sets the list of skus; the given list is copied.
         */
        @NonNull
        public KiloTaggingCoalescing_2 ChewaSymbolsDependency(@NonNull List<String> skusList) {
            // Copying keeps later changes to the caller's list out of the params; a null argument
            // throws NullPointerException here.
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        /**
         * Construct and return {@link SugarLevelsAggregate} after setting all fields.
         */
        @NonNull
        public SugarLevelsAggregate KiloTaggingCoalescing() {
            // The type is checked first, so when both fields are missing the type error is thrown.
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }

            // An empty list is accepted; only a list that was never set is rejected.
            if (skusList != null) {
                final SugarLevelsAggregate params = new SugarLevelsAggregate();
                params.skuType = this.skuType;
                // The built object shares the builder's list, but each setter call makes a new
                // list, so built instances are not affected.
                params.skusList = this.skusList;
                return params;
            }
            throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
        }

        private KiloTaggingCoalescing_2() {}

        KiloTaggingCoalescing_2(AssetPhonesDecigrams marker) {}
    }
}
