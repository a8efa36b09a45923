/*
 * Declares an empty subclass of KiloTaggingCoalescing_2 that adds no members.
 */
package com.torneria.freecall.common.billing;

import com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2;

public class DestGatherRecovery_2 extends KiloTaggingCoalescing_2 {
}
