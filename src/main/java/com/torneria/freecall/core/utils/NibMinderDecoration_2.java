/*
 * Plays DTMF keypad tones and vibrates the device. The private constructor fills one SoundPool
 * with twelve tones keyed by the labels "0" to "9", "*" and "#", and the holder creates that
 * single instance the first time getInstance runs. initAsync calls getInstance on a background
 * executor so that loading happens off the caller's thread. playTone then looks a label up and
 * plays it once at the music stream's relative volume, while the static vibrate needs no instance
 * at all.
 */
package com.torneria.freecall.core.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.TextUtils;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.core.R;
import com.bribeza.base.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class NibMinderDecoration_2 {

    private static class InstanceHolder {
        private static NibMinderDecoration_2 INSTANCE = new NibMinderDecoration_2();
    }

    private SoundPool soundPool;
    private Map<String, Integer> soundIds;
    public final static int TONE_DURATION_MS = 150;
    public final static int TONE_INTERVAL_MS = 30;

    public static void initAsync() {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {

            @Override
            public void run() {
                getInstance();
            }
        });
    }

    public static NibMinderDecoration_2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void vibrate(long milliseconds) {

        Vibrator myVibrator = (Vibrator) BaseApplication.Companion.KiloTaggingCoalescing().getSystemService(Context.VIBRATOR_SERVICE);
        try {

            // Exceptions from the vibrator service, including a null service, are printed, not
            // passed on.
            myVibrator.vibrate(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playTone(String tone) {
        // Empty text or a label outside the twelve loaded ones, such as "A" or "12", returns
        // without sound.
        if (TextUtils.isEmpty(tone) || soundIds == null || soundIds.get(tone) == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) BaseApplication.Companion.KiloTaggingCoalescing().getSystemService(Context.AUDIO_SERVICE);
        float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Ratio of current to maximum music volume, e.g. 6 of 15 gives 0.4 for both channels, even
        // though the pool plays on the system stream.
        float volume = streamVolume / streamMaxVolume;
        // Priority 0, loop 0 for a single play, and rate 1 for normal speed.
        soundPool.play(soundIds.get(tone), volume, volume, 0, 0, 1f);
    }

    private NibMinderDecoration_2() {
        int soundPoolCapacity = 20; // maximum number of streams played at once

        soundPool = new SoundPool(soundPoolCapacity, AudioManager.STREAM_SYSTEM, 5);
        soundIds = new HashMap<String, Integer>();
        // load returns an id at once while decoding continues, so a tone requested right after
        // creation may not sound yet.
        soundIds.put("0", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_0, 1));
        soundIds.put("1", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_1, 1));
        soundIds.put("2", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_2, 1));
        soundIds.put("3", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_3, 1));
        soundIds.put("4", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_4, 1));
        soundIds.put("5", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_5, 1));
        soundIds.put("6", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_6, 1));
        soundIds.put("7", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_7, 1));
        soundIds.put("8", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_8, 1));
        soundIds.put("9", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_9, 1));
        soundIds.put("*", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_star, 1));
        soundIds.put("#", soundPool.load(BaseApplication.Companion.KiloTaggingCoalescing(), R.raw.dtmf_pound, 1));
    }


}
