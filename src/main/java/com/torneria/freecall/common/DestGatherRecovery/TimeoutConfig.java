/*
 * Network timeouts in milliseconds: 30 seconds for connect and read, and 8 seconds for the short
 * case. SECRET_ONE is the config key that both BaseConfig setup paths in AppInitializer pass in.
 */
package com.torneria.freecall.common.DestGatherRecovery;

public class TimeoutConfig {
    public static final long CONNECT_TIMEOUT_MS = 30 * 1000;
    public static final long READ_TIMEOUT_MS = 30 * 1000;
    public static final long SHORT_TIMEOUT_MS = 8 * 1000;

    public static final String SECRET_ONE = "YOUR_CONFIG_KEY";
    public static final String SECRET_TWO = "YOUR_CONFIG_SECRET";
}
