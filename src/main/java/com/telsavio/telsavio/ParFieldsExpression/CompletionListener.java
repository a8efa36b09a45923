/*
 * Callback that receives a task, as posted by CompletionDispatcher.
 */
package com.telsavio.telsavio.ParFieldsExpression;

import androidx.annotation.NonNull;

public interface CompletionListener<TResult> {
    void KiloTaggingCoalescing(@NonNull Task<TResult> task);
}
