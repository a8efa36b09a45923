package com.torneria.freecall.common.MonoDomainPostscript;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ParFieldsExpression;
import com.torneria.freecall.common.DestGatherRecovery.KiloTaggingCoalescing_2;
import com.torneria.freecall.common.DestGatherRecovery.PickSpecialBaselines_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsavio.telsavio.MonoDomainPostscript.DestGatherRecovery_2;
import com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Calendar;

public class AnalyticsHelper {
    public static void logEvent(Context c, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(c).ChewaSymbolsDependency(eventName, params);
    }

    public static int getUserDay() {
        long day = AnonWeeklyNeighbour.SlabInsertsYesterday(PickSpecialBaselines_2.NibMinderDecoration, -1L);

        // With no stored time the user is on day 1.
        if (day == -1) {
            return 1;
        }
        long now = System.currentTimeMillis();
        // Full days counted from the midnight after the stored time. Example: stored at 15:00, now
        // 10:00 two days later gives 34 h, 34 / 24 = 1, plus 1 = 2. On the same day the difference
        // is negative, for example -9 h; division truncates toward zero, so the result is 0 + 1 =
        // 1.
        int userDays = (int) ((now - nextDayStart(day)) / (24 * 3600 * 1000L)) + 1;

        return DestGatherRecovery_2.SlabInsertsYesterday(day, now) ? userDays : userDays + 1;
    }

    public static void setDeviceUserProperties(Context c) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        firebaseAnalytics.SlabInsertsYesterday("did", ParFieldsExpression.YardsWrittenOverhang(c));
        firebaseAnalytics.SlabInsertsYesterday("mcc", ParFieldsExpression.SlabInsertsYesterday(c));
        firebaseAnalytics.SlabInsertsYesterday("mnc", ParFieldsExpression.EulerProductPredicates(c));
        firebaseAnalytics.SlabInsertsYesterday("lang", ParFieldsExpression.MonoDomainPostscript(c));
        firebaseAnalytics.SlabInsertsYesterday("cv", KiloTaggingCoalescing_2.KiloTaggingCoalescing);
        firebaseAnalytics.SlabInsertsYesterday("cv_code", String.valueOf(KiloTaggingCoalescing_2.ChewaSymbolsDependency));
    }

    /**
     * Local midnight at the start of the day after t, in the default time zone.
     */
    private static long nextDayStart(long t) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(t);
        now = addOneDay(now);

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    private static Calendar addOneDay(Calendar c) {
        // Relies on Calendar's default lenient mode, so day 365 or 366 plus one rolls over into
        // January of the next year.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
        return c;
    }

    public static void setInstallProperties(Context c, InstallInfoBean bean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        // A null bean sets no properties at all.
        if (bean != null) {
            firebaseAnalytics.SlabInsertsYesterday("pcnl", truncate(bean.getPCnl()));
            firebaseAnalytics.SlabInsertsYesterday("cnl", truncate(bean.getCnl()));
            firebaseAnalytics.SlabInsertsYesterday("utm_source", truncate(bean.getUtmSource()));
            firebaseAnalytics.SlabInsertsYesterday("utm_campaign", truncate(bean.getUtmCampaign()));
            firebaseAnalytics.SlabInsertsYesterday("utm_campaign_name", truncate(bean.getUtmCampaignName()));
            firebaseAnalytics.SlabInsertsYesterday("utm_content", truncate(bean.getUtmContent()));
            firebaseAnalytics.SlabInsertsYesterday("utm_medium", truncate(bean.getUtmMedium()));
            firebaseAnalytics.SlabInsertsYesterday("utm_creative_id", truncate(bean.getUtmCreativeId()));
            firebaseAnalytics.SlabInsertsYesterday("utm_country", truncate(bean.getUtmCountry()));
        }
    }

    /**
     * Strings longer than 35 characters are cut short; null and empty values are returned
     * unchanged.
     */
    private static String truncate(String s) {
        if (!TextUtils.isEmpty(s) && s.length() > 35) {
            return s.substring(0, 34);
        } else {
            return s;
        }
    }

    public static void setUserProperties(Context c) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // Without a signed-in user, neither call is made.
        if (user != null) {
            firebaseAnalytics.SlabInsertsYesterday("uid", user.getUid());
            firebaseAnalytics.AnonWeeklyNeighbour(user.getUid());
        }
    }
}
