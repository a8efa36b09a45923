/*
 * Wraps a deferred call. The constructor captures a client, a type string, a list and a listener,
 * and call() passes them to KitPleasePrevents with null as the third argument. It returns null, so
 * the Callable yields no value of its own.
 */
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for querying sku details
 */
public final class SemiLevelsGibibits implements Callable { 
    public SemiLevelsGibibits(NibMinderDecoration_2 billingClientImpl, String skuType, List skus, String unused, ThenCiphersStretching detailsResponseListener) {
        this.CtAlwaysPresenters = billingClientImpl;
        this.KiloCounterHomepage = skuType;
        this.MixStringsExbibits = skus;
        this.TightPersistAdvertise = detailsResponseListener;
    }

    public final NibMinderDecoration_2 CtAlwaysPresenters;
    public final String KiloCounterHomepage;
    public final List MixStringsExbibits;
    public final ThenCiphersStretching TightPersistAdvertise;
    

    @Override
    public final Object call() throws Exception {
        // The list is the same reference given to the constructor, so changes made to it before
        // this runs are seen here.
        CtAlwaysPresenters.KitPleasePrevents(this.KiloCounterHomepage, this.MixStringsExbibits, null, this.TightPersistAdvertise);
        return null;
    }
}
