package com.torneria.freecall.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.PhoneBindingActivity;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.credit.CreditResultDialog;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * PhoneBindingActivity against the stand-in server: without the password a visitor needs no code is
 * requested; then the SMS code of type "bind" is requested, a wrong code is refused and binds nothing,
 * the code the stand-in sent binds the number, pays the bind reward and shows the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhoneBindingScreenTest {

    private StubServer server;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ProfileScreensTest.initAsTheAppsStartDoes();
        uid = ProfileScreensTest.signInAsVisitor();
    }

    @Test
    public void phoneBindsWithTheSentCodeAndShowsTheReward() throws Exception {
        PhoneBindingActivity screen = Robolectric.buildActivity(PhoneBindingActivity.class).setup().get();
        TextView isd = screen.findViewById(R.id.region_isd_code);
        SignedInVisitor.waitFor(() -> isd.getText().toString().startsWith("+"));
        screen.onRegionClick(new Country("IN", "India", 91));
        assertEquals("+91", isd.getText().toString());
        String national = String.valueOf(PhoneNumberUtil.getInstance()
                .getExampleNumberForType("IN", PhoneNumberUtil.PhoneNumberType.MOBILE).getNationalNumber());
        String phone = "91" + national;
        ((EditText) screen.findViewById(R.id.phone_number)).setText(national);
        // a visitor has no password yet: none typed, no code is sent and the password hint shows
        screen.findViewById(R.id.send_sms_code).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.password_error_hint).getVisibility());
        assertNull(server.accounts.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.password)).setText("secret12");
        screen.findViewById(R.id.send_sms_code).performClick();
        // Sent once the screen has the answer too: its countdown holds the send button.
        SignedInVisitor.waitFor(() -> server.accounts.lastSmsCode(phone) != null && !screen.findViewById(R.id.send_sms_code).isClickable());
        String sent = server.accounts.lastSmsCode(phone);

        // a wrong code: refused, nothing bound, the screen says so
        EditText code = screen.findViewById(R.id.sms_code);
        code.setText(sent.equals("000000") ? "111111" : "000000");
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.bind_phone).performClick();
        SignedInVisitor.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        Toast refused = ShadowToast.getLatestToast();
        assertEquals(screen.getString(R.string.fragment_auth_error_network_error_str),
                ((TextView) refused.getView().findViewById(R.id.content_toast_textView)).getText().toString());
        assertNull(server.accounts.find(uid).phone);

        long before = server.credits.creditOf(uid);
        code.setText(sent);
        screen.findViewById(R.id.bind_phone).performClick();
        SignedInVisitor.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditResultDialog);
        assertEquals(phone, server.accounts.find(uid).phone);
        assertEquals(before + server.invites.bindPhoneCredit, server.credits.creditOf(uid));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
