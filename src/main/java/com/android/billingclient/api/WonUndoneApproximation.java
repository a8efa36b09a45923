package com.android.billingclient.api;

/**
 * Marker type for the package-private constructor of
 * {@link SlabInsertsYesterday.KiloTaggingCoalescing_2}.
 */
final class WonUndoneApproximation {}
