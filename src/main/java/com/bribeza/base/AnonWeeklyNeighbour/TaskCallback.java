/*
 * Receives a finished Task, with its success flag and result, in one call.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

public interface TaskCallback<TResult> {
    void onTask(@NonNull Task<TResult> task);
}
