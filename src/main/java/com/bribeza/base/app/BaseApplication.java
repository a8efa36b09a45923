package com.bribeza.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.telsavio.handler.hotsplash.HotSplashHelper;
import com.telsavio.handler.hotsplash.HotSplashTracker;
import com.torneria.freecall.common.AppInitializer;

/**
 * The app's Application: keeps the process-wide instance, brings up storage, runs the app's start
 * (AppInitializer.initApplication) and the hot-start splash tracking.
 */
public class BaseApplication extends Application {

    public static final Companion Companion = new Companion();

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StorageFacade.init(this);
        AppInitializer.initApplication(this);
        // Hot start: the leave time is kept on background, and the hot splash page may show on the
        // way back to the foreground.
        HotSplashTracker.register(this, new HotSplashTracker.Listener() {
            @Override
            public void onAppEnterForeground(Activity activity) {
                if (activity instanceof AppCompatActivity) {
                    HotSplashHelper.showHotSplashIfNeeded((AppCompatActivity) activity);
                }
            }

            @Override
            public void onAppEnterBackground() {
                HotSplashHelper.saveLeaveAppTimestamp();
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication instance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /** The accessors as the companion gives them. */
    public static final class Companion {
        private Companion() {
        }

        public BaseApplication KiloTaggingCoalescing() {
            return instance;
        }

        public BaseApplication getInstance() {
            return instance;
        }
    }
}
