/*
 * Wraps a shared CountDownLatch and AtomicInteger in a one-argument callback that passes both,
 * along with the callback's integer argument, to a second static helper in SlashTextureCombining.
 */
package com.torneria.freecall.vpn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.ThenCiphersStretching.MonoDomainPostscript;

public final class LatchCounterSecond implements MonoDomainPostscript {
    public final CountDownLatch CtAlwaysPresenters;
    public final AtomicInteger KiloCounterHomepage;

    public LatchCounterSecond(CountDownLatch countDownLatch, AtomicInteger atomicInteger) {
        this.CtAlwaysPresenters = countDownLatch;
        this.KiloCounterHomepage = atomicInteger;
    }

    @Override // MonoDomainPostscript
    public final Object invoke(Object obj) {
        // The cast and unboxing throw if the argument is null or not an Integer, so the helper
        // never runs in that case.
        SlashTextureCombining.access$3800(this.CtAlwaysPresenters, this.KiloCounterHomepage, ((Integer) obj).intValue());
        return null;
    }
}
