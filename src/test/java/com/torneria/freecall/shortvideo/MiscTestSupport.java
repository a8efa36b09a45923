/*
 * Shared helpers for the short-video tests: startServer starts the StubServer and prepares the
 * application's request settings, await waits for a box to be filled, and waitFor polls a
 * condition while running the main looper.
 */
package com.torneria.freecall.shortvideo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.app.BaseConfig;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the issue-15 tests: the stand-in server on loopback and the app's request config
 * (the signed-in visitor is SignedInVisitor's).
 */
public final class MiscTestSupport {

    private MiscTestSupport() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // Gives the shadow package info the app's version name, so code reading versionName gets
        // BuildInfo.VERSION_NAME.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = com.torneria.freecall.BuildInfo.VERSION_NAME;
        // Hands the request settings, including ApiConstants.HOST, to BaseConfig before any
        // request is made.
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME, "cjCzUrndYuGAmeqBoWhT4A==");
        return server;
    }

    public static <T> T await(AtomicReference<T> box) throws InterruptedException {
        waitFor(() -> box.get() != null);
        // After a timeout the test fails with this message instead of returning null.
        assertNotNull("no reply from the stand-in", box.get());
        return box.get();
    }

    /** Runs the main looper until the condition holds (20 s at most); returns whether it held. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20000 ms after the call.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, so work posted before the final check runs before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // False when the deadline passed without the condition holding.
        return condition.getAsBoolean();
    }
}
