/*
 * Callback that accepts a variable-length batch of result values.
 */
package com.telsavio.telsavio.ParFieldsExpression;

public interface ProgressListener<TResult> {
    void onProgress(TResult... result);
}
