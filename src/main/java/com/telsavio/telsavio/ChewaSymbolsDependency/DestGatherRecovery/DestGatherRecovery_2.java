/*
 * Computes a day count since the stored first-open time, with the day of first open as day 1, and
 * forwards named events with a Bundle to Firebase Analytics. The count is measured from the local
 * midnight that follows first open. Logging stays off until other code sets analyticsEnabled to
 * true.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

public class DestGatherRecovery_2 {
    public static boolean analyticsEnabled;
    public static String firstOpenKey = "sp_key_home_first_open_date";
    public static final String BASE_PARAMS_CNL = "base_params_cnl";


    public static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

    /**
     * install days
     */
    public static int daysSinceFirstOpen() {
        long firstOpenMillis = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(firstOpenKey, -1L);
        // With no stored first-open time, the -1L default comes back and the count starts at day
        // 1.
        if (firstOpenMillis == -1) {
            return 1;
        }

        long nowMillis = System.currentTimeMillis();
        long startOfTodayMillis = startOfDayAfter(firstOpenMillis);
        // Before that midnight the difference is negative and int division truncates it to 0,
        // giving 1. For example, with first open at 10:00 and now 08:00 two days later: 32h / 24h
        // = 1, plus 1 is 2, and the branch below adds 1 to make 3.
        int result = (int) ((nowMillis - startOfTodayMillis) / MILLIS_PER_DAY) + 1;
        if (com.bribeza.base.util.TimeConstants.isSameDay(firstOpenMillis, nowMillis)) {
            return result;
        } else {
            return result + 1;
        }
    }

    private static long startOfDayAfter(long ts) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(ts);
        cl = addOneDay(cl);
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MILLISECOND, 0);
        return cl.getTimeInMillis();
    }

    private static Calendar addOneDay(Calendar cl) {
        int dayOfYear = cl.get(Calendar.DAY_OF_YEAR);
        // Calendar.getInstance returns a lenient calendar, so day 366 of a 365-day year rolls over
        // into 1 January.
        cl.set(Calendar.DAY_OF_YEAR, dayOfYear + 1);
        return cl;
    }


    public static void PickSpecialBaselines(Context context, String event, Bundle bundle) {
        // Events are dropped silently unless analyticsEnabled is set and a context is given.
        if (analyticsEnabled && context != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }
}
