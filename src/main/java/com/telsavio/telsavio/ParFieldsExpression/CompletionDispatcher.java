/*
 * Hands a task to its completion listener by posting the callback through a main-thread helper, so
 * the listener runs on that thread instead of the caller's.
 */
package com.telsavio.telsavio.ParFieldsExpression;

import androidx.annotation.NonNull;


public class CompletionDispatcher {
    public static <TResult> void KiloTaggingCoalescing(@NonNull final Task<TResult> task,
                                         @NonNull final CompletionListener<TResult> listener) {
        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.KiloTaggingCoalescing(task);
            }
        });
    }
}
