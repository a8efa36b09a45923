/*
 * Starts a 3000 ms countdown with 1000 ms steps on a fresh View through the CountDownManager
 * singleton, then advances the main looper by 5000 ms while recording each tick's remaining time
 * and each finish.
 */
package com.bribeza.base.SlabInsertsYesterday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A view's countdown ticks every interval and finishes once at its end. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {

    @Test
    public void ticksDownToTheEndThenFinishesOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(View.generateViewId());
        List<Long> ticks = new ArrayList<>();
        List<View> finished = new ArrayList<>();

        CountDownManager.getInstance().start(view, 3000, 1000, new ChewaSymbolsDependency_2.IoEnabledExposures_2() {
            @Override
            public void KiloTaggingCoalescing(View v) {
                finished.add(v);
            }

            @Override
            public void ChewaSymbolsDependency(View v, long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }
        });

        // Five seconds covers the 3000 ms run with margin, so the finish must have fired by the
        // time the assertions run.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);

        // At least two ticks are required rather than an exact count; the loop then checks that
        // each remaining time is strictly smaller than the one before it.
        assertTrue("ticked " + ticks, ticks.size() >= 2);
        for (int i = 1; i < ticks.size(); i++) {
            assertTrue("counts down: " + ticks, ticks.get(i) < ticks.get(i - 1));
        }
        // Comparing with List.of(view) demands exactly one finish, for this very view.
        assertEquals(List.of(view), finished);
    }
}
