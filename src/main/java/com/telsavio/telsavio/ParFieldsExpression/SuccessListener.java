/*
 * Callback that receives a single result value, declared non-null.
 */
package com.telsavio.telsavio.ParFieldsExpression;

import androidx.annotation.NonNull;

public interface SuccessListener<TResult> {
    void onSuccess(@NonNull TResult result);
}
