/*
 * Turns activity lifecycle callbacks into app-level foreground and background events by counting
 * started activities. register stores one static listener and hooks the shared callback object
 * into the Application. unregister unhooks it but keeps the listener.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class HotSplashTracker {

    public interface Listener {
        void onAppEnterForeground(Activity activity);
        void onAppEnterBackground();
    }

    private static Listener listener;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Counts activities between onStart and onStop. For example, A starting gives 1 and a
        // foreground event, B starting gives 2, A stopping gives 1, and B stopping gives 0 and a
        // background event. Moving between activities keeps the count above 0, so nothing fires
        // then.
        private int startedActivityCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
            if (1 == startedActivityCount && null != listener) {
                listener.onAppEnterForeground(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            if (0 == startedActivityCount && null != listener) {
                listener.onAppEnterBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public static void register(Application application, Listener listener) {
        // A later call replaces the listener that both events go to.
        HotSplashTracker.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}
