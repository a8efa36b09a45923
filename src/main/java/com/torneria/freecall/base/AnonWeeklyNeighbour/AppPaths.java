/*
 * Returns the app's private data directory path from a Context's ApplicationInfo, or null when the
 * Context is null.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.content.Context;

public class AppPaths {
    public static String getDataDir(Context appContext) {
        if (null == appContext) {
            return null;
        }

        return appContext.getApplicationInfo().dataDir;
    }
}
