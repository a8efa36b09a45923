package com.bribeza.base.auth;

/**
 * Told when the signed-in user's profile changes.
 */
public interface IoEnabledExposures_2 {
    void KiloTaggingCoalescing();
}
