package com.torneria.freecall.secondnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

/**
 * The number tab (SecNumFragment, hosted in an activity as Home hosts it) against the stand-in server:
 * it lists the user's own numbers from number/own, with the expiry warning for a number that ends soon.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NumberTabTest {

    private StubServer server;
    private String uid;
    private ActivityController<AppCompatActivity> host;
    /** The stand-in's Canadian numbers; each test buys the next, as a bought number stays taken. */
    private static final String[] FREE = {"+14165550103", "+14165550104"};
    private static int next;
    private String number;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        // The user owns one number, bought with credits through the app's manager.
        Application app = RuntimeEnvironment.getApplication();
        server.credits.add(uid, 500);
        number = FREE[next++];
        int owned = server.numbers.ownedBy(uid).size();
        SecondNumberManager.getInstance().buyNumberCredit(app, number, "month");
        SignedInVisitor.waitFor(() -> server.numbers.ownedBy(uid).size() == owned + 1);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    /** Shows the tab and returns the row of the number bought, once the list has all the user's numbers. */
    private View rowOfNumber() throws Exception {
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SecNumFragment()).commitNow();
        RecyclerView list = host.get().findViewById(R.id.second_number_bought_number_list);
        int owned = server.numbers.ownedBy(uid).size();
        SignedInVisitor.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == owned);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < owned; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String digits = ((android.widget.TextView) row.findViewById(R.id.tv_sec_num_detail_num)).getText().toString()
                    .replaceAll("[^0-9]", "");
            if (digits.length() >= 10 && number.endsWith(digits)) {
                return row;
            }
        }
        throw new AssertionError("the number bought is not listed");
    }

    @Test
    public void theTabListsTheOwnNumberWithItsValidity() throws Exception {
        View row = rowOfNumber();

        String validity = ((android.widget.TextView) row.findViewById(R.id.tv_sec_num_valid_date_tv)).getText().toString();
        assertEquals(true, validity.contains(" ~ "));
        assertEquals(View.GONE, row.findViewById(R.id.tv_sec_num_valid_date_remind_tv).getVisibility());
        // The list is kept for the other screens (the message chooser, the Home flag).
        assertNotNull(SecondNumberUtils.loadOwnNumbersResponse());
        assertEquals(server.numbers.ownedBy(uid).size(), SecondNumberUtils.loadOwnNumbersResponse().ownNumbers.size());
    }

    @Test
    public void aNumberEndingInTwoDaysShowsTheExpiryWarning() throws Exception {
        for (com.torneria.freecall.stubserver.Numbers.Owned o : server.numbers.ownedBy(uid)) {
            if (o.number.equals(number)) {
                o.expireTime = System.currentTimeMillis() + 2L * 24 * 3600 * 1000;
            }
        }

        View row = rowOfNumber();

        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_sec_num_valid_date_remind_tv).getVisibility());
    }
}
