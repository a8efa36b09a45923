package com.torneria.freecall.base.AnonWeeklyNeighbour;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors: KiloTaggingCoalescing() one worker thread,
 * PickSpecialBaselines() a small pool for network work, and IoEnabledExposures() the IO pool,
 * which can also run a Callable and hand its outcome to a FutureCallback on the main thread.
 */
public class ThenCiphersStretching {

    private static final Executor SINGLE = Executors.newSingleThreadExecutor();
    private static final Executor NETWORK = Executors.newFixedThreadPool(3);
    private static final IoExecutor IO = new IoExecutor(Executors.newCachedThreadPool());

    public static Executor KiloTaggingCoalescing() {
        return SINGLE;
    }

    public static Executor PickSpecialBaselines() {
        return NETWORK;
    }

    public static IoExecutor IoEnabledExposures() {
        return IO;
    }

    /**
     * The IO pool: plain execute, or a Callable whose result or failure is posted to the callback.
     */
    public static class IoExecutor implements Executor {
        private final ListeningExecutorService service;

        IoExecutor(ExecutorService service) {
            this.service = MoreExecutors.listeningDecorator(service);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            service.execute(command);
        }

        public <T> void KiloTaggingCoalescing(@NonNull Callable<T> task, @NonNull FutureCallback<T> callback) {
            ListenableFuture<T> future = service.submit(task);
            Futures.addCallback(future, callback, new Executor() {
                @Override
                public void execute(@NonNull Runnable command) {
                    MainHandlerHolder.KiloTaggingCoalescing().post(command);
                }
            });
        }
    }
}
