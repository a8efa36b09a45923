/*
 * Callable that runs the same access$3900 lookup as NilLongerReturned but returns the result
 * object itself, so the caller reads the outcome from what call returns.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

final class OuterArabicSubscriber implements Callable {
    final NibMinderDecoration_2 decoration;
    final String key;

    OuterArabicSubscriber(NibMinderDecoration_2 decoration, String key) {
        this.decoration = decoration;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        return NibMinderDecoration_2.access$3900(this.decoration, this.key);
    }
}
