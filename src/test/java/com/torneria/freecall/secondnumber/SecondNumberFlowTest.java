/*
 * Calls SecondNumberManager directly, without screens, and checks its replies and the StubServer's
 * records in one ordered test: countries, US numbers, a credit purchase, the owned list, a
 * renewal, then a purchase refused for lack of credits. once registers a listener and fires the
 * request inside one lambda, then waits for the listener to fill the box. Each step uses what
 * earlier ones produced: the number offered, the balance before, and the owned count.
 */
package com.torneria.freecall.secondnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Second numbers through the app's SecondNumberManager against the stand-in server's Numbers on loopback:
 * buying a number with credits (balance down, the number owned with its expiry), renewing it, and a
 * purchase with too few credits refused.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SecondNumberFlowTest {

    private StubServer server;
    private Application app;
    private String uid;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        uid = SignedInVisitor.signIn();
    }

    /**
     * The lambda gets the box, registers a listener that fills it, and sends the request; this
     * method then waits until the box is non-null and returns its value.
     */
    private <T> T once(java.util.function.Consumer<AtomicReference<T>> call) throws InterruptedException {
        AtomicReference<T> box = new AtomicReference<>();
        call.accept(box);
        SignedInVisitor.waitFor(() -> box.get() != null);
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
        int owned = server.numbers.ownedBy(uid).size();
        com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse bought = once(box -> {
            // Null replies are ignored, so only a real purchase result ends the wait.
            m.addBuyListener(p -> { if (p[0] != null) box.set(p[0]); });
            m.buyNumberCredit(app, number, "month");
        });
        // The month plan costs 500 credits, and the balance drops by the same amount.
        assertEquals(500, bought.getSpentCredit());
        assertEquals(before - 500, server.credits.creditOf(uid));

        com.torneria.freecall.secondnumber.bean.OwnNumbersResponse own = once(box -> {
            m.addOwnListener(p -> box.set(p[0]));
            m.requestOwnNumbers(app);
        });
        assertEquals(owned + 1, own.ownNumbers.size());
        com.torneria.freecall.secondnumber.bean.OwnNumberBean mine = null;
        for (com.torneria.freecall.secondnumber.bean.OwnNumberBean n : own.ownNumbers) {
            if (n.phoneNumber.equals(number)) {
                mine = n;
            }
        }
        // This expiry is in seconds, unlike the server's milliseconds.
        long expiry = mine.expireTime;
        // The expiry must lie more than 29 days past now, which a 30-day plan bought just now
        // meets.
        assertTrue(expiry > System.currentTimeMillis() / 1000 + 29L * 24 * 3600);

        // Renewal adds the duration to the expiry.
        once(box -> {
            m.addBuyListener(p -> { if (p[0] != null) box.set(p[0]); });
            m.requestRenewal(app, number, "month");
        });
        assertEquals(before - 1000, server.credits.creditOf(uid));
        long renewed = 0;
        for (com.torneria.freecall.stubserver.Numbers.Owned o : server.numbers.ownedBy(uid)) {
            if (o.number.equals(number)) {
                // The server's milliseconds are converted to seconds to compare with the app's
                // expiry.
                renewed = o.expireTime / 1000;
            }
        }
        // 30 days in seconds is 2,592,000, added to the old expiry.
        assertEquals(expiry + 30L * 24 * 3600, renewed);

        // Too few credits: refused, nothing taken, no second number.
        server.credits.add(uid, -server.credits.creditOf(uid));
        // The second offered number is used, because the first is already owned.
        String other = offer.getAvailableNumbers().get(1).getNumber();
        final AtomicReference<Boolean> answered = new AtomicReference<>();
        // Any reply, including a null one, counts as the answer here, since a refusal need not
        // carry a result.
        m.addBuyListener(p -> answered.set(true));
        m.buyNumberCredit(app, other, "month");
        SignedInVisitor.waitFor(() -> answered.get() != null);
        assertEquals(0, server.credits.creditOf(uid));
        // The count is still the one after the first purchase, so the refused buy added nothing.
        assertEquals(owned + 1, server.numbers.ownedBy(uid).size());
    }
}
