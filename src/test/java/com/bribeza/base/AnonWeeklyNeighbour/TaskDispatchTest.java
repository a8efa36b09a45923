/*
 * Checks that TaskDispatcher.KiloTaggingCoalescing, called on a worker thread, hands each task to
 * the callback on the main looper rather than inline. The worker builds one TaskImpl given true
 * through SizeSwahiliIncorrect and a result, and one given an error code and message through
 * InterTimersBleeding. It sends both to the same callback. The test joins the worker, confirms
 * nothing ran yet, then drains the main looper and checks order, thread and each task's outcome.
 */
package com.bribeza.base.AnonWeeklyNeighbour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A task built off the main thread reaches its callback on the main thread, with its outcome. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatchTest {

    @Test
    public void successAndFailureAreDeliveredOnTheMainThread() throws Exception {
        // Only the callback fills these two lists, so they stay in step: index 0 holds the first
        // dispatched task and its thread, index 1 the second.
        List<Task<String>> delivered = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        TaskCallback<String> callback = task -> {
            delivered.add(task);
            threads.add(Thread.currentThread());
        };

        Thread worker = new Thread(() -> {
            TaskImpl<String> ok = new TaskImpl<>();
            ok.SizeSwahiliIncorrect(true);
            ok.setResult("done");
            TaskDispatcher.KiloTaggingCoalescing(ok, callback);

            TaskImpl<String> failed = new TaskImpl<>();
            failed.setErrorCode(-17);
            failed.InterTimersBleeding("offline");
            TaskDispatcher.KiloTaggingCoalescing(failed, callback);
        });
        worker.start();
        // Joining means both dispatch calls have returned before the emptiness check, so an empty
        // list shows the callbacks were queued rather than run on the worker.
        worker.join();
        assertTrue("nothing runs before the main looper does", delivered.isEmpty());

        ShadowLooper.idleMainLooper();

        assertEquals(2, delivered.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        assertTrue(delivered.get(0).isSuccessful());
        assertEquals("done", delivered.get(0).getResult());
        assertFalse(delivered.get(1).isSuccessful());
        assertNull(delivered.get(1).getResult());
        assertEquals(-17, delivered.get(1).getErrorCode());
        assertEquals("offline", delivered.get(1).getErrorMessage());
    }
}
