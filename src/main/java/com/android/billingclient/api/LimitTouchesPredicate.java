/*
 * Runnable that calls the ThenCiphersStretching listener's PickSpecialBaselines with the fixed
 * result AlongRotorsAltitude.YardsWrittenOverhang and null as the second argument.
 */
package com.android.billingclient.api;

public final class LimitTouchesPredicate implements Runnable {
    public final ThenCiphersStretching CtAlwaysPresenters;

    public LimitTouchesPredicate(ThenCiphersStretching listener) {
        this.CtAlwaysPresenters = listener;
    }

    @Override
    public final void run() {
        this.CtAlwaysPresenters.PickSpecialBaselines(AlongRotorsAltitude.YardsWrittenOverhang, null);
    }
}
