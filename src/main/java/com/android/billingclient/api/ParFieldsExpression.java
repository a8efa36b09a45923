package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Callback receiving a billing result and a purchase token.
 */
public interface ParFieldsExpression {
    /**
     * Both arguments are declared non-null, unlike the list-based callback.
     */
    void SlabInsertsYesterday(@NonNull SlabInsertsYesterday billingResult, @NonNull String purchaseToken);
}
