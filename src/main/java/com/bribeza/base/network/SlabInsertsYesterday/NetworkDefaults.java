/*
 * Fixed millisecond timeouts and a default URL, read once from BaseConfig when the class first
 * loads.
 */
package com.bribeza.base.network.SlabInsertsYesterday;

import com.bribeza.base.app.BaseConfig;

public class NetworkDefaults {

    public static final String DEFAULT_URL = BaseConfig.KiloTaggingCoalescing .IoEnabledExposures();

    public static final long CONNECT_TIMEOUT_MS = 30000L;
    public static final long READ_TIMEOUT_MS = 30000L;
    public static final long SHORT_TIMEOUT_MS = 8000L;
}
