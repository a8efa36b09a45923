/*
 * Posts callbacks on a DestGatherRecovery_2 task through ThreadUtils.runOnMainThread instead of
 * calling them in place. postTask always invokes IoEnabledExposures, while postTaskWithFlag uses a
 * boolean to choose between ChewaSymbolsDependency and KiloTaggingCoalescing. Both methods ignore
 * a null task.
 */
package com.telsavio.telsavio.EulerProductPredicates;

/**
 * 将任务的回调投递到 MonoDomainPostscript 中执行。
 */
public class TaskDispatcher {

    public static void postTask(final DestGatherRecovery_2 task) {
        if (task == null) {
            return;
        }

        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                task.IoEnabledExposures();
            }
        });
    }


    /**
     * The flag is captured when the Runnable is posted, so the branch is fixed at that moment even
     * though the callback runs later.
     */
    public static void postTaskWithFlag(final DestGatherRecovery_2 task, final boolean prefSlab) {
        if (task == null) {
            return;
        }

        com.bribeza.base.util.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (prefSlab) {
                    task.ChewaSymbolsDependency();
                } else {
                    task.KiloTaggingCoalescing();
                }
            }
        });
    }

}
