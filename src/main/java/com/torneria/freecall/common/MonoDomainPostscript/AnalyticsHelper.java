/*
 * Sends events and user properties to Firebase Analytics and works out how many calendar days the
 * user has had the app. Device, install-attribution and signed-in user properties are set by
 * separate methods, each fetching the FirebaseAnalytics instance for the given context. Install
 * values are cut to 35 characters before they are sent.
 */
package com.torneria.freecall.common.MonoDomainPostscript;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneria.freecall.BuildInfo;
import com.torneria.freecall.base.AnonWeeklyNeighbour.DeviceInfoHelper;
import com.torneria.freecall.common.DestGatherRecovery.PrefKeys;
import com.torneria.freecall.common.util.DateUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Calendar;

public class AnalyticsHelper {
    public static void logEvent(Context c, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(c).logEvent(eventName, params);
    }

    public static int getUserDay() {
        long day = StorageFacade.getLong(PrefKeys.FIRST_OPEN_TS, -1L);

        // A missing first-open timestamp counts as day 1.
        if (day == -1) {
            return 1;
        }
        long now = System.currentTimeMillis();
        // Whole days since the local midnight after first open, plus one; integer division
        // truncates toward zero, so a negative gap on the first day becomes 0.
        int userDays = (int) ((now - nextDayStart(day)) / (24 * 3600 * 1000L)) + 1;

        // Example: first open Monday 15:00. At Monday 18:00 the count is 0+1=1 and it is the same
        // day, so 1. At Tuesday 10:00 the count is 1, plus one for a different day, so 2. At
        // Wednesday 10:00 it is 2+1=3.
        return DateUtil.isSameDay(day, now) ? userDays : userDays + 1;
    }

    public static void setDeviceUserProperties(Context c) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        firebaseAnalytics.setUserProperty("did", DeviceInfoHelper.getDeviceId(c));
        firebaseAnalytics.setUserProperty("mcc", DeviceInfoHelper.getMcc(c));
        firebaseAnalytics.setUserProperty("mnc", DeviceInfoHelper.getMnc(c));
        firebaseAnalytics.setUserProperty("lang", DeviceInfoHelper.getLanguage(c));
        firebaseAnalytics.setUserProperty("cv", BuildInfo.VERSION_NAME);
        firebaseAnalytics.setUserProperty("cv_code", String.valueOf(BuildInfo.VERSION_CODE));
    }

    private static long nextDayStart(long t) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(t);
        now = addOneDay(now);

        // Clearing the time fields after adding a day gives the local midnight that starts the day
        // after t.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    private static Calendar addOneDay(Calendar c) {
        // Mutates and returns the same Calendar; Calendar is lenient by default, so stepping past
        // the last day of the year rolls into January of the next year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
        return c;
    }

    public static void setInstallProperties(Context c, InstallInfoBean bean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        // A null bean sets nothing.
        if (bean != null) {
            firebaseAnalytics.setUserProperty("pcnl", truncate(bean.getPCnl()));
            firebaseAnalytics.setUserProperty("cnl", truncate(bean.getCnl()));
            firebaseAnalytics.setUserProperty("utm_source", truncate(bean.getUtmSource()));
            firebaseAnalytics.setUserProperty("utm_campaign", truncate(bean.getUtmCampaign()));
            firebaseAnalytics.setUserProperty("utm_campaign_name", truncate(bean.getUtmCampaignName()));
            firebaseAnalytics.setUserProperty("utm_content", truncate(bean.getUtmContent()));
            firebaseAnalytics.setUserProperty("utm_medium", truncate(bean.getUtmMedium()));
            firebaseAnalytics.setUserProperty("utm_creative_id", truncate(bean.getUtmCreativeId()));
            firebaseAnalytics.setUserProperty("utm_country", truncate(bean.getUtmCountry()));
        }
    }

    private static String truncate(String s) {
        // Null or empty strings pass through unchanged; a 50-character value keeps its first 35
        // characters.
        if (!TextUtils.isEmpty(s) && s.length() > 35) {
            return s.substring(0, 35);
        } else {
            return s;
        }
    }

    public static void setUserProperties(Context c) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // With no signed-in user nothing is set; otherwise the uid becomes both a property and the
        // Analytics user id.
        if (user != null) {
            firebaseAnalytics.setUserProperty("uid", user.getUid());
            firebaseAnalytics.setUserId(user.getUid());
        }
    }
}
