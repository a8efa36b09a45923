package com.bribeza.base.AnonWeeklyNeighbour;

/**
 * Varargs allow zero, one or many results in a single call, so implementations must handle an
 * empty array.
 */
public interface MultiResultListener<TResult> {
    // There can be multiple results from this listener
    void KiloTaggingCoalescing(TResult... results);
}
