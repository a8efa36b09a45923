/*
 * Sends analytics to Firebase Analytics: events go through logEvent, while device,
 * install-attribution and signed-in user details are set as user properties. daysSinceInstall
 * reads the stored first-open date from StorageFacade and counts calendar days, using
 * startOfNextDay and addOneDay to find the local midnight after that date. Attribution strings
 * pass through truncate35 before being set. Each method fetches the Firebase instance from the
 * given Context, and the class keeps no state of its own.
 */
package com.bribeza.base.SizeSwahiliIncorrect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.ChewaSymbolsDependency.StorageKeys;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.DeviceInfoUtils;
import com.bribeza.base.util.TimeConstants;

import java.util.Calendar;

public class AnalyticsLogger {

    public final static String PARAM_BASE_CNL = "base_params_cnl";

    public static final String EVENT_PLAY_STORE_INSTALL = "ud_app_play_store_install";
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /**
     * Returns 1 when no first-open date is stored (-1 is the absent default). Otherwise it counts
     * whole days from the midnight after install, adds 1, and adds 1 more when
     * TimeConstants.isSameDay reports a different day.
     */
    public static int daysSinceInstall() {
        int installDays = 1;
        long installTS = StorageFacade.getLong(StorageKeys.SP_KEY_HOME_FIRST_OPEN_DATE, -1L);
        if (installTS == -1L) {
            return installDays;
        }
        long currentTS = System.currentTimeMillis();
        long delta = currentTS - startOfNextDay(installTS);
        int i;
        // Integer division truncates toward zero, so on the install day the negative delta still
        // gives 0 and the result is 1. Example: install at 10:00 on day D and now 09:00 on D+1
        // gives a 9-hour delta, i = 1, and the different-day branch returns 2; at 09:00 on D+2 the
        // delta is 33 hours, i = 2, and the result is 3.
        i = (int) (delta / (1000 * 60 * 60 * 24)) + 1; // convert to days
        if (TimeConstants.isSameDay(installTS, currentTS)) {
            installDays = i;
        } else {
            installDays = i + 1;
        }
        return installDays;
    }

    public static void logDeviceInfo(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        firebaseAnalytics.setUserProperty("did", DeviceInfoUtils.getDeviceId(context));
        firebaseAnalytics.setUserProperty("mcc", DeviceInfoUtils.getMcc(context));
        firebaseAnalytics.setUserProperty("mnc", DeviceInfoUtils.getMnc(context));
        firebaseAnalytics.setUserProperty("lang", DeviceInfoUtils.getLanguage(context));

        firebaseAnalytics.setUserProperty("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // The version code is turned into a String because setUserProperty accepts only string
        // values.
        firebaseAnalytics.setUserProperty("cv_code",
                String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
    }

    /**
     * Moves the timestamp forward one day in the default time zone and then zeroes the time-of-day
     * fields, giving the local midnight that ends the timestamp's day.
     */
    private static long startOfNextDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar = addOneDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Changes the passed Calendar in place and returns it. A day past the year's end relies on
     * Calendar's default lenient mode to roll over, so day 365 of a non-leap year becomes January
     * 1.
     */
    private static Calendar addOneDay(Calendar current) {
        int today = current.get(Calendar.DAY_OF_YEAR);
        current.set(Calendar.DAY_OF_YEAR, today + 1);
        return current;
    }

    /**
     * Does nothing for a null bean; otherwise each attribution field is capped at 35 characters
     * before it is set.
     */
    public static void logInstallInfo(Context context, InstallInfoBean installInfoBean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (installInfoBean != null) {
            firebaseAnalytics.setUserProperty("pcnl", truncate35(installInfoBean.getPCnl()));
            firebaseAnalytics.setUserProperty("cnl", truncate35(installInfoBean.getCnl()));
            firebaseAnalytics.setUserProperty("utm_source", truncate35(installInfoBean.getUtmSource()));
            firebaseAnalytics.setUserProperty("utm_campaign", truncate35(installInfoBean.getUtmCampaign()));
            firebaseAnalytics.setUserProperty("utm_campaign_name",
                    truncate35(installInfoBean.getUtmCampaignName()));
            firebaseAnalytics.setUserProperty("utm_content", truncate35(installInfoBean.getUtmContent()));
            firebaseAnalytics.setUserProperty("utm_medium", truncate35(installInfoBean.getUtmMedium()));
            firebaseAnalytics.setUserProperty("utm_creative_id", truncate35(installInfoBean.getUtmCreativeId()));
            firebaseAnalytics.setUserProperty("utm_country", truncate35(installInfoBean.getUtmCountry()));
        }
    }

    /**
     * Null or empty values come back unchanged. Values over 35 characters keep their first 35, so
     * a 40-character value becomes 35.
     */
    private static String truncate35(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.length() > 35) {
            return value.substring(0, 35);
        } else {
            return value;
        }
    }

    /**
     * Sets the uid property and the Firebase user id only when the user from BaseAuthManager
     * exists and has a non-empty uid.
     */
    public static void logUser(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            firebaseAnalytics.setUserProperty("uid", user.getUid());
            firebaseAnalytics.setUserId(user.getUid());
        }
    }
}
