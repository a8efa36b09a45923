package com.torneria.freecall;

import android.app.Activity;

import com.torneria.freecall.common.AppInitializer;

/**
 * Brings what Home depends on up to date with the VPN: copies the service state into ConnectState
 * and the ad layer (AppInitializer.syncConnectState). Home runs it shortly after it is created and
 * when the VPN connects.
 */
public class HomeRefresher {

    public static void refresh(Activity activity) {
        AppInitializer.syncConnectState();
    }
}
