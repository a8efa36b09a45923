/*
 * Runs a network check behind a blocking dialog and reports a result code with the elapsed time.
 * check() records the start time and starts a background task that posts three HTTPS probes at
 * staggered delays. It then shows a ForceCheckNetworkDialog whose timeout reports code 1. The task
 * waits for all three probe callbacks and ORs their results. finish() then dismisses the dialog
 * and reports, unless the timeout has already set finished.
 */
package com.torneria.freecall.vpn;

import android.app.Activity;

import androidx.annotation.WorkerThread;

import com.google.common.util.concurrent.FutureCallback;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.github.shadowsocks.net.HttpsTester;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkChecker {

  public interface ResultCallback {
    /**
     * resultCode is 1 on a timeout or a failed task. Otherwise it is the bitwise OR of the three
     * probe results, so it is 0 only when every probe returned 0.
     */
    void onResult(int resultCode, long elapsedMills);
  }

  /**
   * Delays after which each probe is posted to the handler, spacing the probes two seconds apart.
   */
  private static final int FIRST_PROBE_DELAY_MS = 1000;
  private static final int SECOND_PROBE_DELAY_MS = 3000;
  private static final int THIRD_PROBE_DELAY_MS = 5000;

  private ForceCheckNetworkDialog dialog;

  /**
   * Set to true only by the dialog timeout; after that, finish() drops late probe results.
   */
  private boolean finished = false;
  private long startTimeMillis = 0;

  /**
   * Dismissing the dialog here also cancels its countdown, so a completed check does not also
   * report a timeout.
   */
  private void finish(int resultCode, ResultCallback callback) {
    if (finished) {
      return;
    }
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    if (callback != null) {
      callback.onResult(resultCode, elapsedMillis());
    }
  }

  /**
   * Returns 0 if check() has not recorded a start time.
   */
  private long elapsedMillis() {
    if (startTimeMillis > 0) {
      return System.currentTimeMillis() - startTimeMillis;
    }
    return 0;
  }

  @WorkerThread
  private void runNetworkTests(Activity activity, ResultCallback callback) {
    ThenCiphersStretching.IoEnabledExposures()
        .KiloTaggingCoalescing(() -> {
          // Counted down once per probe callback; the task blocks below until all three have
          // answered.
          CountDownLatch latch = new CountDownLatch(3);
          final AtomicInteger firstRet = new AtomicInteger();
          final AtomicInteger secondRet = new AtomicInteger();
          final AtomicInteger thirdRet = new AtomicInteger();

          MainHandlerHolder.KiloTaggingCoalescing()
              .postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, ret -> {
                  latch.countDown();
                  firstRet.set(ret);
                  return null;
                });
              }, FIRST_PROBE_DELAY_MS);

          MainHandlerHolder.KiloTaggingCoalescing()
              .postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, ret -> {
                  latch.countDown();
                  secondRet.set(ret);
                  return null;
                });
              }, SECOND_PROBE_DELAY_MS);

          MainHandlerHolder.KiloTaggingCoalescing()
              .postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, ret -> {
                  latch.countDown();
                  thirdRet.set(ret);
                  return null;
                });
              }, THIRD_PROBE_DELAY_MS);

          // If the wait is interrupted, it ends early, and any probe that has not answered adds 0
          // to the OR.
          try {
            latch.await();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }

          // Example: results 0, 1 and 0 give 1; three zeros give 0.
          return firstRet.get() | secondRet.get() | thirdRet.get();
        }, new FutureCallback<Integer>() {
          @Override
          public void onSuccess(Integer integer) {
            finish(integer, callback);
          }

          @Override
          public void onFailure(Throwable t) {
            // A failed task reports code 1, the same code as a timeout.
            finish(1, callback);
          }
        });
  }

  public void check(Activity activity, ResultCallback callback) {
    startTimeMillis = System.currentTimeMillis();
    runNetworkTests(activity, callback);
    dialog = new ForceCheckNetworkDialog(activity, () -> {
      finished = true;
      if (dialog != null) {
        dialog.dismiss();
        dialog = null;
      }
      if (callback != null) {
        callback.onResult(1, elapsedMillis());
      }
    });
    dialog.show();
    // Cleared again for this run after show(), well before the 20-second timeout can set it.
    finished = false;
  }
}
