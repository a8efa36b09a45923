/*
 * Keeps one static reference to the current BaseActivity, which callers set; isActivityAlive is
 * true only when one is set and it is not finishing.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import com.bribeza.base.base.BaseActivity;

public class ActivityHolder {

    private static BaseActivity currentActivity;

    public static boolean isActivityAlive() {
        return currentActivity != null && !currentActivity.isFinishing();
    }

    public static void setCurrentActivity(BaseActivity activity) {
        ActivityHolder.currentActivity = activity;
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }
}
