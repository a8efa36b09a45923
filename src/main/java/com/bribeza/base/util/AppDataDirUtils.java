/*
 * Returns the app's private data directory path from ApplicationInfo.dataDir, or null when the
 * context is null.
 */
package com.bribeza.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppDataDirUtils {
    public static String getDataDir(Context appContex) {
        if (appContex == null) {
            return null;
        }
        ApplicationInfo info =
            appContex.getApplicationInfo();
        return info.dataDir;
    }
}
