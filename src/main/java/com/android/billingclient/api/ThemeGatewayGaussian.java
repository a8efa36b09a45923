/*
 * Callback receiving a result plus a purchase list that, per its annotation, may be null.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ThemeGatewayGaussian {

    void NibMinderDecoration(@NonNull SlabInsertsYesterday billingResult, @Nullable List<Purchase> purchases);
}
