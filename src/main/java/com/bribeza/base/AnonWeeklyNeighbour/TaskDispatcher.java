package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

import com.bribeza.base.util.ClearColorsDetermine;

public class TaskDispatcher {
    /**
     * The callback runs only when ClearColorsDetermine.IoEnabledExposures runs the Runnable; that
     * helper decides the timing and the thread.
     */
    public static <TResult> void dispatch(@NonNull final Task<TResult> task, @NonNull final TaskCallback<TResult> callback) {
        ClearColorsDetermine.IoEnabledExposures(new Runnable() {
            @Override
            public void run() {
                callback.onTask(task);
            }
        });
    }
}
