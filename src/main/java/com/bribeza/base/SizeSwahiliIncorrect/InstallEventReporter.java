/*
 * Reports install, open, retention, install-URL and request events to Firebase through
 * AnalyticsLogger.logEvent, and sends the install-channel request through RequestManager.
 * Persistent flags in StorageFacade keep one-time work from repeating: the install-info-reported
 * flag, the 24-hour retention flag with its first-open timestamp, and the install-request success
 * flag. requestInstall also uses the static installInProgress field, so a call made while a
 * request is outstanding returns at once until the response callback clears it. The install-URL
 * action methods log only on the first launch, as reported by LaunchCounter.
 */
package com.bribeza.base.SizeSwahiliIncorrect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.ChewaSymbolsDependency.StorageKeys;
import com.bribeza.base.NibMinderDecoration.InstallInfoListener;
import com.bribeza.base.NibMinderDecoration.InstallReferrerHelper;
import com.bribeza.base.NibMinderDecoration.LaunchCounter;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.network.RequestManager;
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrls;
import com.bribeza.base.util.LogUtils;
import com.torneria.freecall.common.installl.bean.InstallChannel;
import com.torneria.freecall.common.installl.bean.InstallParamsRequest;

public class InstallEventReporter {

    private static final String TAG = "AppReportUtils";
    // install event
    public static final String EVENT_PLAY_STORE_INSTALL = "ud_app_play_store_install";
    // open event
    public static final String EVENT_APP_OPEN = "ud_app_open";
    // retention after 24 hours
    public static final String EVENT_24H_RETENTION = "ud_24h_retention";
    // request install url
    public static final String EVENT_INSTALL_REQUEST_URL = "ud_install_request_install_url";
    /**
     * Set by requestInstall before the request is sent; cleared in the response callback or when
     * its arguments are null.
     */
    public static boolean installInProgress;

    /**
     * Sets the reported flag before logging, then sends each attribution field through truncate,
     * plus the first-install flag, as one install event. installInfoBean must be non-null, since
     * its getters are called without a check.
     */
    public static void reportInstallInfo(@NonNull Context context, InstallInfoBean installInfoBean) {
        StorageFacade.put(StorageKeys.SP_KEY_HOME_HAS_REPORT_INSTALL_INFO, Boolean.TRUE);
        Bundle bundle = new Bundle();
        bundle.putString(UtmEventKeys.UTM_SOURCE, truncate(installInfoBean.getUtmSource()));
        bundle.putString(UtmEventKeys.CNL, truncate(installInfoBean.getCnl()));
        bundle.putString(UtmEventKeys.UTM_MEDIUM, truncate(installInfoBean.getUtmMedium()));
        bundle.putString(UtmEventKeys.UTM_CAMPAIGN, truncate(installInfoBean.getUtmCampaign()));
        bundle.putString(UtmEventKeys.UTM_CONTENT, truncate(installInfoBean.getUtmContent()));
        bundle.putString(UtmEventKeys.UTM_INFO_SOURCE, truncate(installInfoBean.getInfoSource()));
        bundle.putBoolean(UtmEventKeys.UTM_IS_FIRST_INSTALL, installInfoBean.isFirstInstall());
        bundle.putString(UtmEventKeys.UTM_CREATIVE_ID, truncate(installInfoBean.getUtmCreativeId()));
        bundle.putString(UtmEventKeys.UTM_COUNTRY, truncate(installInfoBean.getUtmCountry()));
        AnalyticsLogger.logEvent(context, EVENT_PLAY_STORE_INSTALL, bundle);
    }

    /**
     * The channel is added only when cached install info exists, and unlike the install event it
     * is not passed through truncate.
     */
    public static void reportOpen(@NonNull Context context, int openTimes) {
        LogUtils.d(TAG, "open");
        Bundle bundle = new Bundle();
        bundle.putInt(OpenEventKeys.OPEN_DAY_INDEX, openTimes);
        InstallInfoBean installInfoBean = InstallReferrerHelper.getCachedInstallInfo();
        if (installInfoBean != null) {
            bundle.putString(OpenEventKeys.OPEN_USER_CNL, installInfoBean.getCnl());
        }
        AnalyticsLogger.logEvent(context, EVENT_APP_OPEN, bundle);
    }

    /**
     * Returns once retention has been reported. With no stored first-open time it only records the
     * current time. Later calls log the event and set the flag once 86,400,000 ms (24 hours) have
     * passed: first open at T, a call at T + 23h does nothing, and a call at T + 25h logs.
     */
    public static void sendRetentionIfDue(Context context) {
        if (StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_DID_REPORT_24H_RETENTION, false)) {
            return;
        }
        long last = StorageFacade.getLong(StorageKeys.SP_KEY_HOME_FIRST_OPEN_TS, 0L);
        if (last == 0) {
            StorageFacade.put(StorageKeys.SP_KEY_HOME_FIRST_OPEN_TS, System.currentTimeMillis());
            return;
        }
        // more than 24 hours
        long current = System.currentTimeMillis();
        long diff = current - last;
        if (diff >= 86400000) {
            AnalyticsLogger.logEvent(context, EVENT_24H_RETENTION, new Bundle());
            StorageFacade.put(StorageKeys.SP_KEY_HOME_DID_REPORT_24H_RETENTION, Boolean.TRUE);
        }
    }

    /**
     * Null or empty values come back unchanged. Values over 100 characters keep their first 98, so
     * a 150-character value becomes 98 while one of exactly 100 stays whole.
     */
    private static String truncate(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.length() > 100) {
            return value.substring(0, 98);
        } else {
            return value;
        }
    }

    /**
     * The action methods share one event name and differ only in the action number and platform
     * value; each returns without logging after the first launch.
     */
    public static void requestInstallUrlAdjustAction1(@NonNull Context context) {
        if (!LaunchCounter.isFirstLaunch()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putString("platform", "adjust");
        AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST_URL, bundle);
    }

    public static void requestInstallUrlAllAction1(@NonNull Context context) {
        if (!LaunchCounter.isFirstLaunch()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putString("platform", "all");
        AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST_URL, bundle);
    }

    public static void requestInstallUrlAdjustAction2(@NonNull Context context) {
        if (!LaunchCounter.isFirstLaunch()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putString("platform", "adjust");
        AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST_URL, bundle);
    }

    public static void requestInstallUrlAllAction2(@NonNull Context context) {
        if (!LaunchCounter.isFirstLaunch()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putString("platform", "all");
        AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST_URL, bundle);
    }

    public static void requestInstallUrlAdjustAction3(@NonNull Context context) {
        if (!LaunchCounter.isFirstLaunch()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 3);
        bundle.putString("platform", "adjust");
        AnalyticsLogger.logEvent(context, EVENT_INSTALL_REQUEST_URL, bundle);
    }

    /**
     * Parameter names for the open-event bundle built in reportOpen.
     */
    public static class OpenEventKeys {
        public static final String OPEN_DAY_INDEX = "ud_open_day_index";
        public static final String OPEN_USER_CNL = "ud_open_user_cnl";
    }

    /**
     * Parameter names for the install-event bundle built in reportInstallInfo.
     */
    public static class UtmEventKeys {

        public static final String UTM_SOURCE = "ud_utm_source";
        public static final String CNL = "ud_cnl";
        public static final String UTM_MEDIUM = "ud_utm_medium";
        public static final String UTM_CAMPAIGN = "ud_utm_campaign";
        public static final String UTM_CONTENT = "ud_utm_content";
        public static final String UTM_INFO_SOURCE = "ud_utm_info_source";
        public static final String UTM_IS_FIRST_INSTALL = "ud_utm_is_first_install";
        public static final String UTM_CREATIVE_ID = "ud_utm_creative_id";
        public static final String UTM_COUNTRY = "ud_utm_country";
    }

    /**
     * Uses the same event name as reportRequestCrash, so the two can be told apart only by whether
     * the error fields are present.
     */
    public static void reportRequestResponse(Context context, String url, String response) {
        Bundle bundle = new Bundle();
        bundle.putString("url", truncate(url));
        bundle.putString("response", truncate(response));
        AnalyticsLogger.logEvent(context, "request_manager_crash", bundle);
    }

    public static void reportRequestCrash(Context context, String url, String response, String errorMsg, StackTraceElement[] stackTrace) {
        Bundle bundle = new Bundle();
        bundle.putString("url", truncate(url));
        bundle.putString("response", truncate(response));
        bundle.putString("error", truncate(errorMsg));
        // Only the top stack frame is sent, and it is not truncated; a null or empty array leaves
        // the field out.
        if (stackTrace != null && stackTrace.length != 0) {
            String stackTraceDetail = stackTrace[0].toString();
            bundle.putString("error_stack_trace", stackTraceDetail);
        }
        AnalyticsLogger.logEvent(context, "request_manager_crash", bundle);
    }

    public static void requestInstall(@NonNull Context context, InstallParamsRequest installParamsRequest,
            InstallInfoListener installCallback) {
        // Returns when a request is in flight or an earlier response was accepted; the flag is
        // reset after a failed null check, so bad arguments never block later calls.
        if (installInProgress || StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            return;
        }
        installInProgress = true;
        if (context == null || installParamsRequest == null) {
            installInProgress = false;
            return;
        }
        long start = System.currentTimeMillis();

        // Hands the URL, the request and InstallChannel.class to RequestManager; the lambda
        // receives the response.
        RequestManager.PickSpecialBaselines().<InstallChannel>ChewaSymbolsDependency(
                ApiUrls.INSTALL_CALL_URL,
                installParamsRequest,
                InstallChannel.class,
                jsonEntityJsonResponse -> {
                    int code = jsonEntityJsonResponse.getErrorCode();
                    // Codes 0, 7 and 8 all count as success and store the flag that stops future
                    // requestInstall calls; any other code stores false, so a later call can try
                    // again.
                    if (code == 0 || code == 7 || code == 8) {
                        StorageFacade.put(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, Boolean.TRUE);
                        InstallInfoBean data;
                        // The cached channel is replaced by the server's only when the cache
                        // already holds a non-empty one, and it is re-cached so later reads see
                        // the new value.
                        if ((data = InstallReferrerHelper.getCachedInstallInfo()) != null
                                && !TextUtils.isEmpty(data.getCnl())) {
                            data.setCnl(jsonEntityJsonResponse.getResult().getCnl());
                            InstallReferrerHelper.cacheInstallInfo(data);
                        }
                        if (installCallback != null) {
                            installCallback.onReady();
                        }
                    } else {
                        StorageFacade.put(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, Boolean.FALSE);
                    }
                    // Cleared after both outcomes, so the next call gets through unless success
                    // was stored.
                    installInProgress = false;
                });
    }
}
