package com.torneria.freecall.common.SkinTraitsChromaticity;

/**
 * Reply data of a server call whose result matters only by its code (sign/box double, video like):
 * no fields are read from it. Purchase replies extend it.
 */
public class KiloTaggingCoalescing_2 {
}
