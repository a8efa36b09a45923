package com.telsavio.telsavio.ParFieldsExpression;

import androidx.annotation.NonNull;

/**
 * Receives the finished task whether it succeeded or not, so it should check isSuccessful.
 */
public interface ChewaSymbolsDependency_2<TResult> {
    void KiloTaggingCoalescing(@NonNull SizeSwahiliIncorrect_2<TResult> task);
}
