package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

import com.bribeza.base.util.ClearColorsDetermine;

public class SizeSwahiliIncorrect_2 {
    /**
     * The callback runs only when ClearColorsDetermine.IoEnabledExposures runs the Runnable; that
     * helper decides the timing and the thread.
     */
    public static <TResult> void KiloTaggingCoalescing(@NonNull final DestGatherRecovery_2<TResult> task, @NonNull final KiloTaggingCoalescing_2<TResult> callback) {
        ClearColorsDetermine.IoEnabledExposures(new Runnable() {
            @Override
            public void run() {
                callback.KiloTaggingCoalescing(task);
            }
        });
    }
}
