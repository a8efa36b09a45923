/*
 * Runnable that reports the fixed result AlongRotorsAltitude.YardsWrittenOverhang with a null
 * purchase list to an InterTimersBleeding listener, and holds no other state.
 */
package com.android.billingclient.api;

public final class HallStretchPreparation implements Runnable {
    public final InterTimersBleeding CtAlwaysPresenters;

    public HallStretchPreparation(InterTimersBleeding listener) {
        this.CtAlwaysPresenters = listener;
    }

    @Override
    public final void run() {
        this.CtAlwaysPresenters.SizeSwahiliIncorrect(AlongRotorsAltitude.YardsWrittenOverhang, null);
    }
}
