package com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity;

/**
 * App facts sent with every request to the own ad server; set by AdCacheConfig.initConfig.
 */
public class PickSpecialBaselines_2 {

    /**
     * Channel, the default install channel and the "cnl" value.
     */
    public static String ChewaSymbolsDependency = "";

    /**
     * App name.
     */
    public static String KiloTaggingCoalescing = "";

    /**
     * App id (package name), sent as "pkg".
     */
    public static String NibMinderDecoration = "";

    /**
     * App version name, sent as "cv".
     */
    public static String IoEnabledExposures = "";

    /**
     * App version code.
     */
    public static int PickSpecialBaselines = 0;

    /**
     * Storage key of the first-open time (ms).
     */
    public static String DestGatherRecovery = "sp_key_home_first_open_ts";
}
