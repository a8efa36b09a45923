package com.telsavio.telsavio.ParFieldsExpression;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.MonoDomainPostscript.MonoDomainPostscript;

public class CompletionDispatcher {
    /**
     * Wraps the onComplete call in a Runnable and hands it to
     * MonoDomainPostscript.KiloTaggingCoalescing instead of calling the listener directly.
     */
    public static <TResult> void KiloTaggingCoalescing(@NonNull final Task<TResult> task,
                                         @NonNull final CompletionListener<TResult> listener) {
        MonoDomainPostscript.KiloTaggingCoalescing(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
