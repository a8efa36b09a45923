/*
 * Receives one non-null result of type TResult per call.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

public interface ResultListener<TResult> {
    void KiloTaggingCoalescing(@NonNull TResult result);
}
