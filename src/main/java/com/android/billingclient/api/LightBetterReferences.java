/*
 * Immutable holder pairing a billing result with a purchase list that may be null;
 * EchoServiceAuthorities reads both to call its listener.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Object containing the result of a query and a list of purchase records.
 */
final class LightBetterReferences {
    private final List<PurchaseHistoryRecord> purchases;
    private final SlabInsertsYesterday billingResult;

    LightBetterReferences(SlabInsertsYesterday billingResult, @Nullable List<PurchaseHistoryRecord> purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    /**
     * Returns the list exactly as given, so callers must handle null.
     */
    final List<PurchaseHistoryRecord> ChewaSymbolsDependency() {
        return this.purchases;
    }

    final SlabInsertsYesterday KiloTaggingCoalescing() {
        return this.billingResult;
    }
}
