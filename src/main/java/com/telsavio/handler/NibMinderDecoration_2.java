package com.telsavio.handler;

/**
 * Layouts and texts the app may set for the hot-start screens and the native ad; 0 or null keeps
 * the module's own.
 */
public class NibMinderDecoration_2 {

    /**
     * Layout of the hot splash page.
     */
    public static int KiloTaggingCoalescing = 0;

    /**
     * Texts the hot splash page cycles through.
     */
    public static String[] ChewaSymbolsDependency = null;

    /**
     * Layout of the VPN hint dialog.
     */
    public static int IoEnabledExposures = 0;

    /**
     * Layout of the native ad shown in a container.
     */
    public static int NibMinderDecoration = 0;
}
