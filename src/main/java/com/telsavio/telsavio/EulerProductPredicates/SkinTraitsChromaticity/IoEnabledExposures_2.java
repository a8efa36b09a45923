package com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity;

import com.telsavio.telsavio.EulerProductPredicates.ResultCodes;

/**
 * Result code check of the own ad server's replies.
 */
public class IoEnabledExposures_2 {

    /**
     * True for the success code; the client's own failures (-11, -13..-18) are negative.
     */
    public static boolean KiloTaggingCoalescing(int code) {
        return code == ResultCodes.SUCCESS;
    }
}
