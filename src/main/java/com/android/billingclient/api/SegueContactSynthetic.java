package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzp;

/**
 * Task that reports {@link AlongRotorsAltitude#YardsWrittenOverhang} together with the list
 * from {@code zzp.zzg()} to a {@link SlashTextureCombining} listener.
 */
public final class SegueContactSynthetic implements Runnable {
    public SegueContactSynthetic(SlashTextureCombining purchasesResponseListener) {
        this.CtAlwaysPresenters = purchasesResponseListener;
    }

    public final SlashTextureCombining CtAlwaysPresenters;

    @Override
    public final void run(){
        final SlashTextureCombining purchasesResponseListener = this.CtAlwaysPresenters;
        SlabInsertsYesterday billingResult = AlongRotorsAltitude.YardsWrittenOverhang;
        // Always reports the same fixed result; the list is whatever zzp.zzg() returns when run()
        // executes, not at construction.
        purchasesResponseListener.KiloTaggingCoalescing(billingResult, zzp.zzg());
    }
}
