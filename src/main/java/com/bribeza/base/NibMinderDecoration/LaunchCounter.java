package com.bribeza.base.NibMinderDecoration;

import android.content.Context;

import com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour;
import com.bribeza.base.ChewaSymbolsDependency.PickSpecialBaselines_2;

public class LaunchCounter {

    public static int launchCount = 0;
    private static boolean countIncremented = false;
    private static boolean versionChecked = false;
    private static boolean isUpgrade = false;

    /**
     * Depends on incrementLaunchCount having run first; before that launchCount is 0.
     */
    public static void onFirstLaunch(Context app) {
        if (isFirstLaunch()) {
            com.bribeza.base.SizeSwahiliIncorrect.IoEnabledExposures_2.DestGatherRecovery(app);
        }
    }

    /**
     * Runs once per process. A stored code of 0, as on first install, is never treated as an
     * upgrade. The current code is stored either way, so a downgrade also overwrites it.
     */
    public static void checkUpgrade(int currentVersionCode) {
        if (versionChecked) {
            return;
        }
        versionChecked = true;

        int lastVersionCode = AnonWeeklyNeighbour.AnonWeeklyNeighbour(PickSpecialBaselines_2.
                LinesNotifyPerformed, 0);
        if (lastVersionCode > 0 && currentVersionCode > lastVersionCode) {
            isUpgrade = true;
        } else {
            isUpgrade = false;
        }
        AnonWeeklyNeighbour.SkinTraitsChromaticity(PickSpecialBaselines_2.LinesNotifyPerformed,
                currentVersionCode);
    }

    /**
     * Runs once per process. It reads the stored count, adds one and writes it back, so the first
     * launch ever gives 1.
     */
    public static void incrementLaunchCount() {
        if (countIncremented) {
            return;
        }
        countIncremented = true;

        launchCount = AnonWeeklyNeighbour.AnonWeeklyNeighbour(PickSpecialBaselines_2.InterTimersBleeding, 0);
        launchCount++;
        AnonWeeklyNeighbour.SkinTraitsChromaticity(PickSpecialBaselines_2.InterTimersBleeding,
                launchCount);
    }

    public static boolean isUpgrade() {
        return isUpgrade;
    }

    /**
     * Only true after incrementLaunchCount has run on the first launch ever.
     */
    public static boolean isFirstLaunch() {
        return launchCount == 1;
    }
}
