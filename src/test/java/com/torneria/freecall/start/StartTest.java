package com.torneria.freecall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.auth.BaseAuthManager;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.AuthActivity;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.welcome.SplashActivity;
import com.torneria.freecall.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The app's start (issue 5): Splash's routing, the visitor login on Welcome, the tel: CALL intent, phone sign-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The signed-in user is held in a static field; each test starts as a fresh install.
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(null);
    }

    private static Intent awaitStarted(Activity from, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    /** A visitor signed in through the app's own AuthManager (which stores the user and its profile). */
    private void signInAsVisitor() throws InterruptedException {
        AtomicReference<DestGatherRecovery_2<AuthResponse>> box = new AtomicReference<>();
        AuthManager.getInstance().signInAsVisitor(app, box::set);
        SignedInVisitor.waitFor(() -> box.get() != null);
        assertTrue(box.get().PickSpecialBaselines());
        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.SkinTraitsChromaticity(WelcomeActivity.IS_FIRST_BOOT_KEY, false);
    }

    @Test
    public void freshInstallRoutesSplashToWelcome() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void visitorLoginFromWelcomeReachesHomeWithTheUserStored() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.visitor_login).performClick();
        Intent next = awaitStarted(welcome, 20000);
        assertNotNull("Welcome opened nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AuthManager.getInstance().getUser());
        assertTrue(com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.containsKey("sp_key_auth_user"));
    }

    @Test
    public void signedInStartRoutesToHomeAfterTheDelay() throws Exception {
        signInAsVisitor();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void telCallIntentReachesHomeWithTheCallee() throws Exception {
        signInAsVisitor();
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+1-650-253-0000")).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, call).setup().get();
        Intent next = awaitStarted(splash, 10000);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3000, next.getIntExtra("key_extra_action", -1));
        Callee callee = next.getParcelableExtra("key_extra_callee_dial_from_system_contact");
        assertNotNull(callee);
        assertNotNull(callee.contact);
    }

    @Test
    public void phoneSignInWithAnEmptyOrInvalidNumberShowsItsError() throws Exception {
        Intent intent = new Intent(app, AuthActivity.class).putExtra("fragment", 1);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = auth.findViewById(R.id.phone_number_error_hint);
        ((EditText) auth.findViewById(R.id.password)).setText("secret1");

        auth.findViewById(R.id.auth_phone_submit).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(app.getString(R.string.auth_error_phone_empty), hint.getText().toString());

        ((EditText) auth.findViewById(R.id.phone_number)).setText("12");
        auth.findViewById(R.id.auth_phone_submit).performClick();
        SignedInVisitor.waitFor(() -> app.getString(R.string.auth_error_phone_text_error).equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertNull(AuthManager.getInstance().getUser());
    }

    @Test
    public void loginCheckOpensSignInInsteadOfTheActionWhenSignedOut() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        LoginChecker.checkLogin(app, () -> ran.set(true));
        assertTrue(!ran.get());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("fragment", -1));

        signInAsVisitor();
        LoginChecker.checkLogin(app, () -> ran.set(true));
        assertTrue(ran.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeActionOpensTheCreditTab() throws Exception {
        signInAsVisitor();
        Intent intent = new Intent(app, HomeActivity.class).putExtra("key_extra_action", 1001);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment credit = home.getSupportFragmentManager().findFragmentByTag("CreditFragment");
        assertNotNull("the credit tab was not opened", credit);
        assertTrue(credit.isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("CallFragment").isHidden());
    }
}
