package com.bribeza.base.app;

import android.app.Application;
import android.content.Context;

import com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour;

/**
 * The app's Application: keeps the process-wide instance and brings up storage.
 */
public class BaseApplication extends Application {

    public static final Companion Companion = new Companion();

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AnonWeeklyNeighbour.init(this);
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
