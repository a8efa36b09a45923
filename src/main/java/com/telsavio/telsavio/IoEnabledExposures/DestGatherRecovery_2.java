package com.telsavio.telsavio.IoEnabledExposures;

/**
 * Storage key prefixes of the ad SDK. Keys of the storage facade must start with "sp" or "file".
 */
public class DestGatherRecovery_2 {

    /**
     * Prefix of the last-show time, followed by the platform type or the house-ad key.
     */
    public static final String PickSpecialBaselines = "sp_key_ad_last_show_time_";

    /**
     * Prefix of the ad SDK's own stored strings.
     */
    public static final String ChewaSymbolsDependency = "sp_key_telsavio";

    /**
     * Prefix of the last-load time, followed by the platform type.
     */
    public static final String LAST_LOAD_KEY_PREFIX = "sp_key_ad_last_load_time_";
}
