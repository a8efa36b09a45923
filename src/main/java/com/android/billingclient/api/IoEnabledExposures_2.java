package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Callback receiving a billing result.
 */
public interface IoEnabledExposures_2 {
    /**
     * The billing result is declared non-null; no other data accompanies it.
     */
    void DestGatherRecovery(@NonNull SlabInsertsYesterday billingResult);
}
