package com.bribeza.base.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executors: KiloTaggingCoalescing() for short device and disk work, one thread;
 * IoEnabledExposures() for network requests, a pool that grows as requests run in parallel.
 */
public class ThenCiphersStretching {

    private static ExecutorService background;
    private static ExecutorService network;

    public static synchronized Executor KiloTaggingCoalescing() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor();
        }
        return background;
    }

    public static synchronized Executor IoEnabledExposures() {
        if (network == null) {
            network = Executors.newCachedThreadPool();
        }
        return network;
    }
}
