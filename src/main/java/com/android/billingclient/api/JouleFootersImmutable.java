/*
 * Thread factory that lets the platform default factory build each thread, then renames it with a
 * running number, giving PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class JouleFootersImmutable implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Starts at 1 and is atomic, so concurrent newThread calls never share a number.
     */
    private final AtomicInteger threadCount = new AtomicInteger(1);

    JouleFootersImmutable(NibMinderDecoration_2 decoration) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        int andIncrement = this.threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(30);
        sb.append("PlayBillingLibrary-");
        sb.append(andIncrement);
        newThread.setName(sb.toString());
        return newThread;
    }
}
