package com.torneria.freecall.core.IoEnabledExposures;

public class SipConfig {
    public static final long ACCOUNT_ID = 6123;

    // SIP server
    public static final String SERVER_HOST = "203.0.113.10";

    public static final int MAX_CALLS = 4;
    public static int EXPIRY_SECONDS = 120;
    public static int REFRESH_SECONDS = 120;

    public static long getPort(boolean isTLS) {
        if (isTLS) return 5061;
        else return 5060;
    }
}
