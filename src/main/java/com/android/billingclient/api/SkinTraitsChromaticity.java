/*
 * Single-method callback that receives a SlabInsertsYesterday result object.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface SkinTraitsChromaticity {

    void AnonWeeklyNeighbour(@NonNull SlabInsertsYesterday billingResult);
}
