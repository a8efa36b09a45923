/*
 * Lowers the music stream to a fraction of its maximum and later restores the level it found,
 * keeping the levels in static fields shared across calls. restoreVolume returns to the saved
 * level only if the stream still sits at the target, so a user change made in between is kept.
 */
package com.telsavio.telsavio.SizeSwahiliIncorrect;

import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;

public class VolumeHelper {

    private static int originalVolume = -1;
    private static int currentVolume = -1;
    private static int expectedVolume = -1;
    private static boolean adjusted = false;

    public static void adjustVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (adjusted && volume == expectedVolume) {
            return;
        }
        originalVolume = volume;
        expectedVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / getVolumeDivisor();
        // Lowers only on the first call, or when the level equals the one restoreVolume last
        // recorded. For example, a daytime maximum of 15 gives a target of 7, so a level of 10
        // drops to 7.
        if (originalVolume == currentVolume || currentVolume == -1) {
            if (originalVolume >= expectedVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, expectedVolume, AudioManager.FLAG_PLAY_SOUND);
                adjusted = true;
            }
        }
    }

    public static void restoreVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        adjusted = false;
        if (expectedVolume != currentVolume) {
            return;
        }
        currentVolume = originalVolume;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Halves the maximum from 08:00 to 21:59 and quarters it at night, by the device's local hour.
     */
    public static int getVolumeDivisor() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 22 || hour < 8) {
            return 4;
        }
        return 2;
    }
}
