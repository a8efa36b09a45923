package com.telsavio.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * VPN state as the app reports it to the ad module: connected or not, the connected country,
 * and the regions the app serves.
 */
public class ConnectState {

    private static boolean connected;
    private static String country = "";
    private static List<String> regions = new ArrayList<>();

    /**
     * True while the VPN is connected.
     */
    public static boolean IoEnabledExposures() {
        return connected;
    }

    public static void NibMinderDecoration(boolean isConnected) {
        connected = isConnected;
    }

    public static void DestGatherRecovery(String connectedCountry) {
        country = connectedCountry;
    }

    public static String getCountry() {
        return country;
    }

    public static void PickSpecialBaselines(List<String> appRegions) {
        regions = appRegions == null ? new ArrayList<String>() : appRegions;
    }

    public static List<String> getRegions() {
        return regions;
    }
}
