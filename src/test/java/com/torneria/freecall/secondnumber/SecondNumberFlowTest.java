package com.torneria.freecall.secondnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.NibMinderDecoration_2;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.SizeSwahiliIncorrect.BillingFlowHelper;
import com.torneria.freecall.common.auth.VipManager;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Second numbers through the app's SecondNumberManager against the stand-in server's Numbers on loopback:
 * buying a number with credits (balance down, the number owned with its expiry), renewing it, and a
 * purchase with too few credits refused.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = SecondNumberFlowTest.TestApp.class)
public class SecondNumberFlowTest {

    /**
     * The app's Application, whose start-up SDK step (Firebase via AppInitializer.initApplication) fails
     * here for want of the gms R classes; the rest of onCreate (instance, storage) has run by then.
     */
    public static class TestApp extends com.bribeza.base.app.BaseApplication {
        @Override
        public void onCreate() {
            // The stand-in must be up before start-up code loads ApiConstants.
            StubServer.start();
            try {
                super.onCreate();
            } catch (Throwable startupSdk) {
                // see the class comment
            }
        }
    }

    private StubServer server;
    private Application app;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = com.torneria.freecall.BuildInfo.VERSION_NAME;
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME, "cjCzUrndYuGAmeqBoWhT4A==");
        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.init(app);

        AtomicReference<DestGatherRecovery_2<AuthResponse>> login = new AtomicReference<>();
        NibMinderDecoration_2.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "login/visitor"),
                new BaseRequest(), AuthResponse.class, login::set);
        waitFor(() -> login.get() != null);
        AuthResponse auth = login.get().IoEnabledExposures();
        User user = new User();
        user.setUid(auth.getUid());
        user.setToken(auth.getToken());
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(user);
        uid = auth.getUid();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (NoClassDefFoundError startupSdk) {
                // Firebase analytics (logged after each reply) lacks the gms R classes here; see TestApp.
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T> T once(java.util.function.Consumer<AtomicReference<T>> call) throws InterruptedException {
        AtomicReference<T> box = new AtomicReference<>();
        call.accept(box);
        waitFor(() -> box.get() != null);
        return box.get();
    }

    @Test
    public void buyRenewAndRefuse() throws Exception {
        SecondNumberManager m = SecondNumberManager.getInstance();
        com.torneria.freecall.secondnumber.bean.AllowCountryBean countries = once(box -> {
            m.addCountryListener(p -> box.set(p[0]));
            m.requestAvailableCountries(app);
        });
        assertTrue(countries.getAllowCountry().contains("US"));

        com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse offer = once(box -> {
            m.addAvailableNumberListener(p -> box.set(p[0]));
            m.requestAvailableNumbers(app, "US");
        });
        String number = offer.getAvailableNumbers().get(0).getNumber();
        assertEquals("month", offer.getPriceList().get(0).getBuyName());

        server.credits.add(uid, 1000);
        long before = server.credits.creditOf(uid);
        com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse bought = once(box -> {
            m.addBuyListener(p -> { if (p[0] != null) box.set(p[0]); });
            m.buyNumberCredit(app, number, "month");
        });
        assertEquals(500, bought.getSpentCredit());
        assertEquals(before - 500, server.credits.creditOf(uid));

        com.torneria.freecall.secondnumber.bean.OwnNumbersResponse own = once(box -> {
            m.addOwnListener(p -> box.set(p[0]));
            m.requestOwnNumbers(app);
        });
        assertEquals(1, own.ownNumbers.size());
        assertEquals(number, own.ownNumbers.get(0).phoneNumber);
        long expiry = own.ownNumbers.get(0).expireTime;
        assertTrue(expiry > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);

        // Renewal adds the duration to the expiry.
        once(box -> {
            m.addBuyListener(p -> { if (p[0] != null) box.set(p[0]); });
            m.requestRenewal(app, number, "month");
        });
        assertEquals(before - 1000, server.credits.creditOf(uid));
        assertEquals(expiry + 30L * 24 * 3600 * 1000, server.numbers.ownedBy(uid).get(0).expireTime);

        // Too few credits: refused, nothing taken, no second number.
        server.credits.add(uid, -server.credits.creditOf(uid));
        String other = offer.getAvailableNumbers().get(1).getNumber();
        final AtomicReference<Boolean> answered = new AtomicReference<>();
        m.addBuyListener(p -> answered.set(true));
        m.buyNumberCredit(app, other, "month");
        waitFor(() -> answered.get() != null);
        assertEquals(0, server.credits.creditOf(uid));
        assertEquals(1, server.numbers.ownedBy(uid).size());
    }
}
