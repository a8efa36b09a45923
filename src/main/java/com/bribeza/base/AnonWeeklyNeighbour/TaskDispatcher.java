package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

import com.bribeza.base.util.ThreadUtils;

public class TaskDispatcher {
    /**
     * The callback runs only when ThreadUtils.runOnMainThread runs the Runnable; that
     * helper decides the timing and the thread.
     */
    public static <TResult> void KiloTaggingCoalescing(@NonNull final Task<TResult> task, @NonNull final TaskCallback<TResult> callback) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onTask(task);
            }
        });
    }
}
