/*
 * Helpers for finding and launching activities that resolve an Intent. They turn package-manager
 * failures into an empty list and launch failures into false. startActivitySafely copies the
 * intent, pins it to a chosen handler and hands it to canStart, ignoring the result.
 */
package com.torneria.freecall.common.EulerProductPredicates;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class IntentUtils {
    public static List<ResolveInfo> queryActivities(Context ctx, Intent intent, int flags) {
        PackageManager targetManager = ctx.getPackageManager();
        try {
            return targetManager.queryIntentActivities(intent, flags);
        } catch (RuntimeException ignore) {
            return new ArrayList<>();
        }
    }

    public static boolean canStart(Context ctx, Intent intent) {
        try {
            // The result reflects only whether this call threw. Any Throwable, including an Error,
            // gives false.
            com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(ctx, intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static Intent createComponentIntent(Intent intent, ResolveInfo resolveInfo) {
        // Copying keeps the caller's intent untouched. With a null resolveInfo the copy keeps its
        // original target and only gains the flags below.
        Intent result = new Intent(intent);
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            result.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
        }
        // FORWARD_RESULT sends the started activity's result back to whoever started the calling
        // activity, instead of to the calling activity itself.
        result.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        return result;
    }

    public static void startActivitySafely(Context ctx, Intent intent, ResolveInfo resolveInfo) {
        canStart(ctx, createComponentIntent(intent, resolveInfo));
    }
}
