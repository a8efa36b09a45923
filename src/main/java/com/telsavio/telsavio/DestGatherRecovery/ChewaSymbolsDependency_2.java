/*
 * Shared constants: an int code, a storage key built from
 * DestGatherRecovery_2.ChewaSymbolsDependency, a mutable static string and a long value.
 */
package com.telsavio.telsavio.DestGatherRecovery;

import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;

public class ChewaSymbolsDependency_2 {
    public static final int ChewaSymbolsDependency = 2000;

    public static final String KiloTaggingCoalescing=DestGatherRecovery_2.ChewaSymbolsDependency+"_info_decoded_str";

    public static String PickSpecialBaselines="";

    public static final long IoEnabledExposures = 3600000;
}
