/*
 * Callback receiving a result plus a SkuDetails list that may be null; SemiLevelsGibibits hands
 * one to a client call.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ThenCiphersStretching {

    void PickSpecialBaselines(@NonNull SlabInsertsYesterday billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
