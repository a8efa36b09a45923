/*
 * Stand-in for the shadowsocks core's task runner (com.github.shadowsocks.TaskDispatcher), not served: the called
 * members only.
 */
package com.github.shadowsocks;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on a shared pool; a task's callback runs on the worker thread that ran it. */
public final class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskDispatcher() {
    }

    public static TaskDispatcher get() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    /** Runs the task and hands its result, or what it threw, to the callback. */
    public <T> void execute(Callable<T> task, FutureCallback<T> callback) {
        pool.execute(() -> {
            T result;
            try {
                result = task.call();
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(result);
        });
    }
}
