/*
 * Listener that receives a result together with a non-null list of Purchase objects;
 * SegueContactSynthetic invokes it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

@DodgeProfileChanging
public interface SlashTextureCombining {

    @DodgeProfileChanging
    void KiloTaggingCoalescing(@NonNull SlabInsertsYesterday billingResult, @NonNull List<Purchase> purchasesList);
}
