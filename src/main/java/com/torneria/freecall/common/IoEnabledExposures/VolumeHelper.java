/*
 * Lowers the music stream for a while and later puts it back, using three static fields that the
 * two public methods share. limitVolume saves the current volume, sets the stream to max / divisor
 * and records that level. restoreVolume records the level it sees and puts back the saved volume
 * only if the stream is still exactly at the limited level. For example, with a max of 15 at noon
 * the stream is limited to 15 / 3 = 5, then restored to, say, 12. If the user has moved it to 7 by
 * then, it stays at 7.
 */
package com.torneria.freecall.common.IoEnabledExposures;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

public class VolumeHelper {
    /**
     * Each field starts at -1, meaning it has not been set yet. Since a stream volume is never -1,
     * restoreVolume does nothing before the first limitVolume.
     */
    private static int savedVolume = -1;
    private static int appliedVolume = -1;
    private static int observedVolume = -1;

    // Puts the saved music volume back if it is still at the limited level
    public static void restoreVolume(final Context c) {
        try {
            AudioManager audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
            int current = observedVolume =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (appliedVolume != current) {
                return;
            }
            observedVolume = savedVolume;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    observedVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        } catch (Throwable e) {
            // Any failure, including a null context, is only printed and never rethrown.
            e.printStackTrace();
        }
    }

    // Lowers the music volume to a fraction of its maximum
    public static void limitVolume(final Context c) {
        try {
            AudioManager audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            appliedVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / getVolumeDivisor();
            // Skips limiting when the volume has changed since restoreVolume last saw it, taking
            // that as a user change.
            if (savedVolume != observedVolume && observedVolume != -1) {
                return;
            }
            // A volume already below the limit is left as it is. The saved and applied values are
            // still overwritten first.
            if (savedVolume < appliedVolume) {
                return;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    appliedVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Quieter outside 8:00-22:00
    private static int getVolumeDivisor() {
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        // Integer division rounds down: a max of 15 gives 5 in the day and 3 at night.
        return hour < 22 && hour >= 8 ? 3 : 5;
    }
}
