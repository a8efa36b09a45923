/*
 * Callable that, when run, passes its stored EulerProductPredicates parameters and
 * ParFieldsExpression listener to the decoration's DodgeProfileChanging method, so the work can be
 * handed to an executor. It returns null, leaving any outcome to that method and the listener.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class KiloCounterHomepage implements Callable {
    public final NibMinderDecoration_2 CtAlwaysPresenters;
    public final EulerProductPredicates KiloCounterHomepage;
    public final ParFieldsExpression MixStringsExbibits;

    public KiloCounterHomepage(NibMinderDecoration_2 decoration, EulerProductPredicates params, ParFieldsExpression listener) {
        this.CtAlwaysPresenters = decoration;
        this.KiloCounterHomepage = params;
        this.MixStringsExbibits = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.CtAlwaysPresenters.DodgeProfileChanging(this.KiloCounterHomepage, this.MixStringsExbibits);
        return null;
    }
}
