/*
 * Runs a three-stage network check while a cancellable dialog is shown, and reports one combined
 * result code and the elapsed time through a callback. checkNetwork records the start time,
 * submits the check work through ThenCiphersStretching, then shows a ForceCheckNetworkDialog whose
 * cancel action calls cancel. The background task posts three HttpsTester calls to the main
 * handler, each given the shared latch and its own AtomicInteger, waits on the latch, and ORs the
 * three stage values. finish and cancel share the dialog and isFinished fields, and finish does
 * nothing once cancel has set isFinished.
 */
package com.torneria.freecall.vpn;

import android.app.Activity;

import androidx.annotation.WorkerThread;

import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.github.shadowsocks.net.HttpsTester;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *   检查网络
 */
public class SlashTextureCombining {

    /**
     * Each delay is counted from when the background task posts it, not from the previous stage,
     * so the stages start about 1 s, 3 s and 5 s after the task begins.
     */
    private static final int FIRST_DELAY_MS = 1000;     // 第一阶段检测延迟
    private static final int SECOND_DELAY_MS = 3000;     // 第二阶段检测延迟
    private static final int THIRD_DELAY_MS = 5000;     // 第三阶段检测延迟

    public interface CheckNetworkCallback {
        void onResult(int result, long duration);
    }

    /**
     * Set only by cancel and cleared at the end of checkNetwork; finish reads it to drop a result
     * that arrives after cancel.
     */
    private boolean isFinished = false;
    private ForceCheckNetworkDialog dialog;
    /**
     * Zero means checkNetwork has not run yet, and elapsedMillis then reports 0.
     */
    private long startTimeMillis = 0;   // 检测开始时间

    /**
     *   完成检测，销毁对话框
     */
    private void finish(int result, CheckNetworkCallback callback) {
        if (isFinished) {
            return;
        }

        // Dismissing and clearing the field means a later cancel or finish finds no dialog and
        // skips the dismiss.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // With a null callback the dialog still closes but no result is reported.
        if (callback != null) {
            callback.onResult(result, elapsedMillis());
        }
    }

    /**
     *   取消检测，销毁对话框，回调结果1
     */
    private void cancel(CheckNetworkCallback callback) {
        isFinished = true;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (callback != null) {
            // Cancel reports 1, the same code finish passes when the task fails.
            callback.onResult(1, elapsedMillis());
        }
    }

    /**
     *   执行网络检测，三次检测结果按位合并
     */
    @WorkerThread
    private void runChecks(Activity activity, CheckNetworkCallback callback) {
        ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(() -> {
            // The count of three matches the three posted stages; the task thread blocks on await
            // until the count reaches zero.
            CountDownLatch latch = new CountDownLatch(3);
            AtomicInteger stageResult1 = new AtomicInteger();
            AtomicInteger stageResult2 = new AtomicInteger();
            AtomicInteger stageResult3 = new AtomicInteger();

            // 第一阶段检测
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, new AnonWeeklyNeighbour(latch, stageResult1));
            }, FIRST_DELAY_MS);

            // 第二阶段检测
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, new ParFieldsExpression(latch, stageResult2));
            }, SECOND_DELAY_MS);

            // 第三阶段检测
            MainHandlerHolder.KiloTaggingCoalescing().postDelayed(() -> {
                HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(activity, new PickSpecialBaselines_2(latch, stageResult3));
            }, THIRD_DELAY_MS);

            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Bitwise OR of the stage values, e.g. 1, 0 and 2 combine to 3; the result is 0 only
            // when all three are 0.
            return stageResult1.get() | stageResult2.get() | stageResult3.get();
        }, new com.google.common.util.concurrent.FutureCallback<Integer>() {

            @Override
            public void onFailure(Throwable e) {
                // 此处不打印错误
                finish(1, callback);
            }

            @Override
            public void onSuccess(Integer integer) {
                finish(integer, callback);
            }
        });
    }

    private long elapsedMillis() {
        if (startTimeMillis > 0) {
            return System.currentTimeMillis() - startTimeMillis;
        } else {
            return 0;
        }
    }


    public void checkNetwork(Activity activity, CheckNetworkCallback callback) {
        // Set before the work is submitted, so the reported duration covers the whole check,
        // including time the dialog is shown.
        startTimeMillis = System.currentTimeMillis();
        runChecks(activity, callback);

        dialog = new ForceCheckNetworkDialog(activity, () -> {
            cancel(callback);
        });
        dialog.show();
        // Cleared after the dialog is shown, so a result from an earlier cancelled check no longer
        // blocks finish.
        isFinished = false;
    }
}
