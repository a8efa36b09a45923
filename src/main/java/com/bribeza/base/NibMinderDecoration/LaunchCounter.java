/*
 * Keeps a launch count and an upgrade check for the app, both stored through StorageFacade, with
 * static flags that make each update run once per process. incrementLaunchCount must run before
 * isFirstLaunch or onFirstLaunch, since launchCount stays 0 until then.
 */
package com.bribeza.base.NibMinderDecoration;

import android.content.Context;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.ChewaSymbolsDependency.StorageKeys;
import com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger;

public class LaunchCounter {

    public static int launchCount = 0;
    private static boolean countIncremented = false;
    private static boolean versionChecked = false;
    private static boolean isUpgrade = false;

    public static void onFirstLaunch(Context app) {
        if (isFirstLaunch()) {
            AnalyticsLogger.logDeviceInfo(app);
        }
    }

    public static void checkUpgrade(int currentVersionCode) {
        if (versionChecked) {
            return;
        }
        versionChecked = true;

        int lastVersionCode = StorageFacade.getInt(StorageKeys.
                APP_VERSION_CODE_KEY, 0);
        // A stored 0 means no earlier version: 0→11 is not an upgrade, 10→11 is, and 11→11 is not.
        // The current code is stored either way.
        if (lastVersionCode > 0 && currentVersionCode > lastVersionCode) {
            isUpgrade = true;
        } else {
            isUpgrade = false;
        }
        StorageFacade.put(StorageKeys.APP_VERSION_CODE_KEY,
                currentVersionCode);
    }

    public static void incrementLaunchCount() {
        if (countIncremented) {
            return;
        }
        countIncremented = true;

        launchCount = StorageFacade.getInt(StorageKeys.SP_KEY_HOME_OPEN_APP_COUNT, 0);
        launchCount++;
        StorageFacade.put(StorageKeys.SP_KEY_HOME_OPEN_APP_COUNT,
                launchCount);
    }

    public static boolean isUpgrade() {
        return isUpgrade;
    }

    public static boolean isFirstLaunch() {
        return launchCount == 1;
    }
}
