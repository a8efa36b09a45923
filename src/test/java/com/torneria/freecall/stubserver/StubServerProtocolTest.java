package com.torneria.freecall.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.bean.UserProfile;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.RequestManager;
import com.bribeza.base.network.SlabInsertsYesterday.IoEnabledExposures_2;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's RequestManager (network.NibMinderDecoration_2) against the stand-in server on loopback, over TLS:
 * an encrypted, signed POST, a plain GET, and a POST signed with another secret, which the server refuses.
 * Conscrypt off: the JDK's TLS serves the stand-in, and Conscrypt as first provider breaks its key exchange.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StubServerProtocolTest {

    /**
     * Shared by all tests of the class; its accounts registry is what replies are compared with,
     * and its authority and port are what ApiConstants.HOST must match.
     */
    private static StubServer server;

    /** Before the app starts (its start reads ApiConstants): the stand-in sets "freecall.server" and the trust store. */
    @BeforeClass
    public static void startServer() {
        // Must run before anything reads ApiConstants, since appPointsAtTheStandIn expects HOST to
        // equal the server's authority already.
        server = StubServer.start();
    }

    @Before
    public void setUp() {
        // utilcode inits itself from its manifest provider on a device; the manifest here has none.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // What the app's start does (AppInitializer.initAll / initWithHotEnter): the raw key resource, the
        // server host and the auth header value.
        com.bribeza.base.app.BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
    }

    /**
     * Polls every 10 ms, idling the main looper each turn so a callback posted there can run;
     * after 20 s it fails with an assertion instead of returning null.
     */
    static <T> Task<T> await(AtomicReference<Task<T>> box) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply from the stand-in", box.get());
        return box.get();
    }

    /**
     * Posts an empty BaseRequest to login/visitor; a successful login leaves an account the server
     * can find by the returned uid, which the tests below rely on.
     */
    private Task<AuthResponse> visitorLogin() throws InterruptedException {
        AtomicReference<Task<AuthResponse>> box = new AtomicReference<>();
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor"),
                new BaseRequest(), AuthResponse.class, box::set);
        return await(box);
    }

    @Test
    public void appPointsAtTheStandIn() {
        assertEquals(server.getAuthority(), ApiConstants.HOST);
        assertTrue(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor").startsWith("https://127.0.0.1:" + server.getPort() + "/"));
        // VISITOR_LOGIN_URL is a constant in the base library, so it too must have been built from
        // the server's port.
        assertEquals("https://127.0.0.1:" + server.getPort() + "/login/visitor", com.bribeza.base.network.SlabInsertsYesterday.ApiUrls.VISITOR_LOGIN_URL);
    }

    @Test
    public void encryptedSignedPostRoundTrip() throws Exception {
        Task<AuthResponse> task = visitorLogin();
        // The error code goes into the message so a failure shows what the manager reported.
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        AuthResponse reply = task.getResult();
        assertNotNull(reply.getUid());
        Accounts.Account account = server.accounts.find(reply.getUid());
        assertNotNull(account);
        // The token in the decrypted reply must equal the one the server stored for that uid,
        // which shows the encrypted reply was decoded correctly.
        assertEquals(account.token, reply.getToken());
        assertTrue(reply.getProfile().isVisitor());
    }

    @Test
    public void plainGetRoundTrip() throws Exception {
        // A fresh visitor, so the profile request carries a uid and token the server has just
        // issued.
        AuthResponse visitor = visitorLogin().getResult();
        Map<String, String> params = new HashMap<>();
        params.put("uid", visitor.getUid());
        params.put("token", visitor.getToken());
        AtomicReference<Task<UserProfile>> box = new AtomicReference<>();
        // The map travels as the parameters of the plain GET; uid and token pick whose profile the
        // server returns.
        RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(UrlBuilder.buildUrl(ApiConstants.HOST, "profile"),
                params, UserProfile.class, box::set);
        Task<UserProfile> task = await(box);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        assertEquals(server.accounts.find(visitor.getUid()).nickname, task.getResult().getNickname());
    }

    @Test
    public void badSignatureIsRefused() throws Exception {
        // Kept so the finally block can restore it; the field is static and read by every later
        // request in the JVM.
        String secret = IoEnabledExposures_2.PickSpecialBaselines;
        // The suffix makes the client's signature differ from the one the server computes, while
        // the request is otherwise unchanged.
        IoEnabledExposures_2.PickSpecialBaselines = secret + "-not-the-servers";
        try {
            int before = server.accounts.all().size();
            Task<AuthResponse> task = visitorLogin();
            assertFalse(task.isSuccessful());
            // 403 is the status the server answers a bad signature with, surfaced by the task as
            // its error code.
            assertEquals(403, task.getErrorCode());
            // An unchanged account count shows the refused request created nothing on the server.
            assertEquals(before, server.accounts.all().size());
        } finally {
            IoEnabledExposures_2.PickSpecialBaselines = secret;
        }
    }
}
