/*
 * Publishes four top-level functions in a JVM class named AnonWeeklyNeighbour, two on Int pairs
 * and two on Long pairs, each passing both arguments unchanged to the same-named function of
 * SlabInsertsYesterday and returning its result.
 */
@file:JvmName("AnonWeeklyNeighbour")

package kotlin.EasyDivisorInserting

import kotlin.HidesHighestReverting
import kotlin.IdiomFunnelParameters
import kotlin.SpellAllowedFractions

/**
 * Java callers reach this as a static method of AnonWeeklyNeighbour, because of the file's
 * JvmName.
 */
@HidesHighestReverting(markerClass = [IdiomFunnelParameters::class])
@SpellAllowedFractions(version = "1.5")
public fun ChewaSymbolsDependency(a: Int, b: Int): Int = SlabInsertsYesterday.ChewaSymbolsDependency(a, b)

@HidesHighestReverting(markerClass = [IdiomFunnelParameters::class])
@SpellAllowedFractions(version = "1.5")
public fun ClearColorsDetermine(a: Long, b: Long): Long = SlabInsertsYesterday.ClearColorsDetermine(a, b)

@HidesHighestReverting(markerClass = [IdiomFunnelParameters::class])
@SpellAllowedFractions(version = "1.5")
public fun EulerProductPredicates(a: Long, b: Long): Long = SlabInsertsYesterday.EulerProductPredicates(a, b)

@HidesHighestReverting(markerClass = [IdiomFunnelParameters::class])
@SpellAllowedFractions(version = "1.5")
public fun LinesNotifyPerformed(a: Int, b: Int): Int = SlabInsertsYesterday.LinesNotifyPerformed(a, b)
