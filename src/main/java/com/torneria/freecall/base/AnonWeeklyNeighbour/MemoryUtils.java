/*
 * Reads memory figures from ActivityManager and turns them into display strings. getMemoryInfo
 * fills a fresh MemoryInfo snapshot. The format methods take such a snapshot and return "" when it
 * is null. isLowMemory and isAvailMemLow each take their own snapshot.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

public class MemoryUtils {

    // 1024 * 1024 * 1024
    private static final long GIGABYTE = 1073741824L;

    public static int getMemoryClass(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            return activityManager.getMemoryClass();
        }
        // -1 means no ActivityManager was available. Otherwise the value is the app's heap limit
        // in megabytes.
        return -1;
    }

    public static boolean isLowMemory(@NonNull Context context) {
        ActivityManager.MemoryInfo memInfo = getMemoryInfo(context);
        if (memInfo != null) {
            return memInfo.lowMemory;
        }

        // When no info can be read, low memory is reported as false.
        return false;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo;
        }

        return null;
    }

    public static String formatAvailMem(@NonNull Context context, ActivityManager.MemoryInfo memoryInfo) {
        if (memoryInfo != null) {
            return Formatter.formatFileSize(context, memoryInfo.availMem);
        }

        return "";
    }

    public static String formatTotalMem(@NonNull Context context, ActivityManager.MemoryInfo memoryInfo) {
        // totalMem exists only from JELLY_BEAN (API 16), so older devices get "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && memoryInfo != null) {
            return Formatter.formatFileSize(context, memoryInfo.totalMem);

        }
        return "";
    }

    public static String formatThreshold(@NonNull Context context, ActivityManager.MemoryInfo memoryInfo) {
        if (memoryInfo != null) {
            return Formatter.formatFileSize(context, memoryInfo.threshold);
        }
        return "";
    }

    public static boolean isAvailMemLow(@NonNull Context context) {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        // Uses a fixed 1 GiB limit instead of the system's threshold. For example, 800 MB
        // available gives true and 2 GB gives false.
        return memoryInfo.availMem <= GIGABYTE;
    }

}
