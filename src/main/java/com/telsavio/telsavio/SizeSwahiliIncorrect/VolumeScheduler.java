/*
 * Package-private pass-through that forwards the adjust and restore calls to VolumeHelper, beside
 * constants for one and three seconds in milliseconds.
 */
package com.telsavio.telsavio.SizeSwahiliIncorrect;

import android.content.Context;

class VolumeScheduler {
    static final long ONE_SECOND_MS = 1000;
    static final long THREE_SECONDS_MS = ONE_SECOND_MS * 3;
    static long lastRunTime = 0;

    static void adjustVolume(Context context) {
        VolumeHelper.adjustVolume(context);
    }

    static void restoreVolume(Context context) {
        VolumeHelper.restoreVolume(context);
    }
}
