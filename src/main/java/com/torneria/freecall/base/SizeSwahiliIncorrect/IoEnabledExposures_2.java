package com.torneria.freecall.base.SizeSwahiliIncorrect;

import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;

/**
 * Play-time counter for a short video: AnonWeeklyNeighbour starts counting, PickSpecialBaselines
 * pauses it, and KiloTaggingCoalescing holds the seconds counted so far (updated on the main
 * thread while counting).
 */
public class IoEnabledExposures_2 {

    private static final long TICK_MS = 100;

    public float KiloTaggingCoalescing;

    private boolean counting;

    private long lastTickMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!counting) {
                return;
            }
            long now = System.currentTimeMillis();
            KiloTaggingCoalescing += (now - lastTickMs) / 1000f;
            lastTickMs = now;
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(this, TICK_MS);
        }
    };

    public void AnonWeeklyNeighbour() {
        if (counting) {
            return;
        }
        counting = true;
        lastTickMs = System.currentTimeMillis();
        MainHandlerHolder.KiloTaggingCoalescing().postDelayed(tick, TICK_MS);
    }

    public void PickSpecialBaselines() {
        counting = false;
        MainHandlerHolder.KiloTaggingCoalescing().removeCallbacks(tick);
    }
}
