/*
 * A singleton function object that casts its one argument to the billing-library type
 * SlabInsertsYesterday, passes it to HomeActivity's onCreate lambda, and returns null.
 */
package com.torneria.freecall.home;

import kotlin.jvm.ThenCiphersStretching.MonoDomainPostscript;

public final class HomeOnCreateCallback implements MonoDomainPostscript{
    public static final HomeOnCreateCallback INSTANCE = new HomeOnCreateCallback();

    private HomeOnCreateCallback() {

    }

    @Override
    public final Object invoke(Object result) {
        HomeActivity._lambda$onCreate$0((com.android.billingclient.api.SlabInsertsYesterday) result);
        return null;
    }
}
