package com.torneria.freecall.module.log;

import android.content.Context;
import android.os.Bundle;

import com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper;
import com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents;

/**
 * Event logs of the ad layer: each ad step of a scene (request, show, click, reward, failed show)
 * goes to analytics as one "ud_ad_action" event.
 */
public class EventLogger {

    /**
     * Ad steps per scene. The scene is one of the ad_scenes_ names (AdSceneKeys); adId and adName
     * are those the ad platform reports, empty when unknown.
     */
    public static class AdEventLogger {

        public static final String KEY_SCENE = "ud_ad_scene";
        public static final String KEY_ACTION = "ud_ad_action_type";
        public static final String KEY_AD_ID = "ud_ad_id";
        public static final String KEY_AD_NAME = "ud_ad_name";

        public static void logAdRequest(Context context, String scene) {
            log(context, scene, "request", "", "");
        }

        public static void logAdShow(Context context, String scene, String adId, String adName) {
            log(context, scene, "show", adId, adName);
        }

        public static void logAdClick(Context context, String scene, String adId, String adName) {
            log(context, scene, "click", adId, adName);
        }

        public static void logAdRewarded(Context context, String scene, String adId, String adName) {
            log(context, scene, "rewarded", adId, adName);
        }

        public static void logAdShowFailed(Context context, String scene, String adId, String adName) {
            log(context, scene, "show_failed", adId, adName);
        }

        private static void log(Context context, String scene, String action, String adId, String adName) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_SCENE, scene);
            bundle.putString(KEY_ACTION, action);
            bundle.putString(KEY_AD_ID, adId);
            bundle.putString(KEY_AD_NAME, adName);
            AnalyticsHelper.logEvent(context, AnalyticsEvents.UdEvents.UD_AD_ACTION, bundle);
        }
    }
}
