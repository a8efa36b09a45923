package com.torneria.freecall.common.util;

import android.content.Context;
import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;
import com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper;

/**
 * Numbered stat events: init once (Home does, on create), then logEvent(id) logs a "ud_stat" event
 * that carries the number.
 */
public class StatsUtil {

    public static final String KEY_STAT_ID = "ud_stat_id";

    private static Context appContext;

    public static void init() {
        appContext = BaseApplication.getAppContext();
    }

    public static void logEvent(int eventId) {
        if (appContext == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STAT_ID, eventId);
        AnalyticsHelper.logEvent(appContext, "ud_stat", bundle);
    }
}
