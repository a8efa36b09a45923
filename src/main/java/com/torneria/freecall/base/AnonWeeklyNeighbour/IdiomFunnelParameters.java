package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.app.Activity;

/**
 * Activity state check used before touching an activity's windows.
 */
public class IdiomFunnelParameters {

    /**
     * True when the activity is missing, finishing or already destroyed.
     */
    public static boolean DestGatherRecovery(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
