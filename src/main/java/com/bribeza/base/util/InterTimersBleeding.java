package com.bribeza.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state checks: whether the device is online, the active network type, whether a VPN
 * interface is up, and the toast shown when a request finds no network.
 */
public class InterTimersBleeding {

    /**
     * True when there is a connected active network.
     */
    public static boolean NibMinderDecoration(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the connected active network, or -1 when there is none.
     */
    public static int IoEnabledExposures(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * True when an interface named tun* or ppp* is up, as a VPN creates.
     */
    public static boolean DestGatherRecovery() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static void AnonWeeklyNeighbour(Context context) {
        ToastUtils.showToastText(context, "Network unavailable. Please check your connection.");
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
