package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

/**
 * Receives a finished Task; TaskDispatcher calls it from inside a Runnable.
 */
public interface KiloTaggingCoalescing_2<TResult> {
    void KiloTaggingCoalescing(@NonNull DestGatherRecovery_2<TResult> task);
}
