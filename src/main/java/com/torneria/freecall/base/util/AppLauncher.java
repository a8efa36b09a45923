package com.torneria.freecall.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;

/**
 * Opens an app's store page or a web address in another app; a failed start is ignored.
 */
public class AppLauncher {

    /**
     * The Play Store page of the package (for rating or updating it).
     */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!ActivityLauncher.IoEnabledExposures(context, intent)) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Context context, String url) {
        ActivityLauncher.IoEnabledExposures(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
