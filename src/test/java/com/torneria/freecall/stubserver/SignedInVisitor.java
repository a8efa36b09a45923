package com.torneria.freecall.stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Test support: a visitor signed in against the stand-in through the app's request manager. */
public final class SignedInVisitor {

    private SignedInVisitor() {
    }

    /** Logs a visitor in, makes it the app's current user and returns its uid. */
    public static String signIn() throws InterruptedException {
        AtomicReference<Task<AuthResponse>> login = new AtomicReference<>();
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor"),
                new BaseRequest(), AuthResponse.class, login::set);
        waitFor(() -> login.get() != null);
        AuthResponse auth = login.get().getResult();
        User user = new User();
        user.setUid(auth.getUid());
        user.setToken(auth.getToken());
        // Stored as the app stores a signed-in user, so an auth manager made later reloads it.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.putValue("sp_key_auth_user", user, true);
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(user);
        return auth.getUid();
    }

    /** Runs the main looper until done holds, at most 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
