/*
 * Callback contract with one method taking a result and one taking nothing.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface SizeSwahiliIncorrect_2 {

    void ChewaSymbolsDependency(@NonNull SlabInsertsYesterday billingResult);

    void IoEnabledExposures();
}
