/*
 * Static helpers that start an Activity and report the outcome as a boolean instead of throwing.
 * Any Throwable from the launch is printed and turned into false.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityLauncher {

    public static boolean ChewaSymbolsDependency(@NonNull Activity activity, @NonNull Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean IoEnabledExposures(@NonNull Context context, @NonNull Intent intent) {
        try {
            // Changes the caller's Intent. NEW_TASK lets a non-Activity context such as the
            // application start an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean KiloTaggingCoalescing(@NonNull Activity activity, @NonNull Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an explicit Intent for the class and goes through IoEnabledExposures, so it also gets
     * NEW_TASK.
     */
    public static boolean PickSpecialBaselines(@NonNull Context context, @NonNull Class targetActivityCls) {
        return IoEnabledExposures(context, new Intent(context, targetActivityCls));
    }

}
