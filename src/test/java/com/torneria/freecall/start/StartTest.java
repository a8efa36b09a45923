/*
 * Robolectric tests of the app's start and sign-in flows against the StubServer. setUp makes each
 * test a fresh install: it fetches the server, creates the manifest's content providers as a
 * device would and clears the static current user. A test builds one activity, acts on its views,
 * catches the next started intent with awaitStarted or nextStarted, and then checks both the
 * screen it routed to and the account state held in server.accounts. signedOutAccount produces a
 * signed-out account with a known phone, mail and password by signing in a visitor, editing the
 * server's record and signing out again. The server keeps its accounts across tests, so each test
 * uses its own phone number or mail.
 */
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.auth.BaseAuthManager;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.AuthActivity;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.auth.ProfileEditActivity;
import com.torneria.freecall.auth.mail.AuthMailActivity;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.Accounts;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's start: Splash's routing, the visitor login on Welcome, the tel: CALL intent, phone
 * sign-in; the sign-in pages Welcome's buttons open (phone register and reset, the mail pages, Facebook),
 * the mail bound from the profile, and the drawer's header leading to the profile.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {

    private Application app;
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        // Up before the app's start loads ApiConstants.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // StubServer.start() is called again here to get the server whose accounts and codes the
        // assertions read.
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Providers are created before any screen, so library start-up runs as it would on a
        // device.
        DeviceStart.createProviders();
        // The signed-in user is held in a static field; each test starts as a fresh install.
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(null);
    }

    /**
     * Polls only the given activity's started intents, so screens started with the application
     * context are missed here. Each round advances 100 ms of looper time and sleeps 20 ms so
     * background work can post its result. It returns null on timeout, which the tests assert
     * against.
     */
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

    /** The screen the app opened next, from an activity or (started with the application context) from the app. */
    private Intent nextStarted(Activity from) throws InterruptedException {
        // The wait only peeks, so it consumes nothing. The activity's queue is then read first,
        // with the application's queue as the fallback.
        SignedInVisitor.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /** Taps the dialling code and, in the region picker it opens, the first region the search finds. */
    private static void pickRegion(FragmentActivity screen, String search) throws InterruptedException {
        TextView isd = screen.findViewById(R.id.region_isd_code);
        // The code reads "+..." only once the region has loaded, and a tap before that would open
        // the picker too early.
        SignedInVisitor.waitFor(() -> isd.getText().toString().startsWith("+"));
        isd.performClick();
        RegionPickDialog picker = (RegionPickDialog) screen.getSupportFragmentManager().findFragmentByTag("RegionPickDialog");
        RecyclerView all = picker.getView().findViewById(R.id.region_pick_list);
        // More than 10 entries shows the full region list has loaded before the search is typed.
        SignedInVisitor.waitFor(() -> all.getAdapter().getItemCount() > 10);
        ((EditText) picker.getView().findViewById(R.id.region_search_edit)).setText(search);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = picker.getView().findViewById(R.id.region_search_list);
        // A RecyclerView creates its child rows only during layout, which does not happen here
        // otherwise. Measuring and laying it out at 1080x1920 by hand gives it rows, so
        // getChildAt(0) is the first search hit and not null.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the server sent, once the screen has had its answer (the resend countdown runs). */
    private static String sentCode(Activity screen, java.util.function.Supplier<String> sent) throws InterruptedException {
        TextView send = screen.findViewById(R.id.send_sms_code);
        // Waits for both the server to have recorded a code and the send button to turn
        // unclickable as its countdown runs. Together these show the screen has handled the
        // server's answer before the code is typed.
        SignedInVisitor.waitFor(() -> sent.get() != null && !send.isClickable());
        return sent.get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The looper is idled after each tap so the click's posted work, such as a page switch, has
     * run before the next step.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account with this phone (or mail) and password on the server, signed out here. */
    private Accounts.Account signedOutAccount(String phone, String mail, String password) throws InterruptedException {
        // A visitor sign-in creates the account. Its server record is then given the wanted phone,
        // mail and password, and the user is signed out. The reset tests read the returned
        // record's pwd afterwards to see the password the server set.
        signInAsVisitor();
        Accounts.Account account = server.accounts.find(AuthManager.getInstance().getUser().getUid());
        account.phone = phone;
        account.mail = mail;
        account.pwd = password;
        AuthManager.getInstance().signOut();
        return account;
    }

    private static String indianMobile() {
        // libphonenumber's example mobile number for IN, as national digits without the country
        // code, so the number passes the app's validation.
        return String.valueOf(PhoneNumberUtil.getInstance().getExampleNumberForType("IN", PhoneNumberUtil.PhoneNumberType.MOBILE).getNationalNumber());
    }

    /** A visitor signed in through the app's own AuthManager (which stores the user and its profile). */
    private void signInAsVisitor() throws InterruptedException {
        AtomicReference<Task<AuthResponse>> box = new AtomicReference<>();
        // The callback stores the finished task, and the wait below polls until that box is set.
        AuthManager.getInstance().signInAsVisitor(app, box::set);
        SignedInVisitor.waitFor(() -> box.get() != null);
        assertTrue(box.get().isSuccessful());
        // Stores false under Welcome's first-boot key, as a device that has already been through
        // Welcome would hold.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(WelcomeActivity.IS_FIRST_BOOT_KEY, false);
        // screens of earlier tests still listen to the auth manager; what they opened is not this test's
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void freshInstallRoutesSplashToWelcome() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // With no user signed in, Splash starts Welcome during setup, with no looper run, and
        // finishes itself.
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
        // The visitor login goes to the server, so up to 20 s of looper time and real time is
        // allowed.
        Intent next = awaitStarted(welcome, 20000);
        assertNotNull("Welcome opened nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AuthManager.getInstance().getUser());
        // The user must be held both in memory and in storage under sp_key_auth_user.
        assertTrue(com.bribeza.base.ChewaSymbolsDependency.StorageFacade.containsKey("sp_key_auth_user"));
    }

    @Test
    public void signedInStartRoutesToHomeAfterTheDelay() throws Exception {
        signInAsVisitor();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // With a user signed in, Splash starts nothing during setup; only after 1000 ms of looper
        // time has it routed to Home.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void telCallIntentReachesHomeWithTheCallee() throws Exception {
        signInAsVisitor();
        // The number is written with dashes, so the tel: URI is parsed in that form.
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+1-650-253-0000")).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, call).setup().get();
        Intent next = awaitStarted(splash, 10000);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The action extra must be 3000 and the callee extra must carry a contact.
        assertEquals(3000, next.getIntExtra("key_extra_action", -1));
        Callee callee = next.getParcelableExtra("key_extra_callee_dial_from_system_contact");
        assertNotNull(callee);
        assertNotNull(callee.contact);

        // A call intent with no number still leads on to Home, with no call to start.
        Intent noNumber = new Intent(Intent.ACTION_CALL).setClass(app, SplashActivity.class);
        Intent home = awaitStarted(Robolectric.buildActivity(SplashActivity.class, noNumber).setup().get(), 10000);
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // -1 is the default passed to getIntExtra, so Home received no action extra at all.
        assertEquals(-1, home.getIntExtra("key_extra_action", -1));
    }

    @Test
    public void phoneSignInWithAnEmptyOrInvalidNumberShowsItsError() throws Exception {
        Intent intent = new Intent(app, AuthActivity.class).putExtra("fragment", 1);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = auth.findViewById(R.id.phone_number_error_hint);
        ((EditText) auth.findViewById(R.id.password)).setText("secret1");

        auth.findViewById(R.id.auth_phone_submit).performClick();
        // The empty-number error is shown synchronously on the tap.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(app.getString(R.string.auth_error_phone_empty), hint.getText().toString());

        ((EditText) auth.findViewById(R.id.phone_number)).setText("12");
        auth.findViewById(R.id.auth_phone_submit).performClick();
        // "12" is too short, and its error arrives asynchronously, so the test waits for the text
        // before checking visibility.
        SignedInVisitor.waitFor(() -> app.getString(R.string.auth_error_phone_text_error).equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Neither failed attempt may leave a user signed in.
        assertNull(AuthManager.getInstance().getUser());
    }

    @Test
    public void loginCheckOpensSignInInsteadOfTheActionWhenSignedOut() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        // setUp has cleared the user, so the action must not run and the sign-in screen opens
        // instead, started from the application with fragment 0.
        LoginChecker.checkLogin(app, () -> ran.set(true));
        assertTrue(!ran.get());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("fragment", -1));

        signInAsVisitor();
        LoginChecker.checkLogin(app, () -> ran.set(true));
        assertTrue(ran.get());
        // signInAsVisitor drained the application's queue, so a null here proves the signed-in
        // check started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeActionOpensTheCreditTab() throws Exception {
        signInAsVisitor();
        // With action 1001, Home must show CreditFragment and keep CallFragment added but hidden.
        Intent intent = new Intent(app, HomeActivity.class).putExtra("key_extra_action", 1001);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment credit = home.getSupportFragmentManager().findFragmentByTag("CreditFragment");
        assertNotNull("the credit tab was not opened", credit);
        assertTrue(credit.isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("CallFragment").isHidden());
    }

    @Test
    public void phoneRegisterFromWelcomeTakesTheCodeAndThePasswordAsTyped() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.phone_login).performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, nextStarted(welcome)).setup().get();
        tap(auth, R.id.auth_phone_to_register);
        pickRegion(auth, "India");
        assertEquals("+91", ((TextView) auth.findViewById(R.id.region_isd_code)).getText().toString());
        // The server keys the account by country code plus national number, while the screen is
        // given only the national digits because the picker already set +91.
        String phone = "91" + indianMobile();
        type(auth, R.id.phone_number, indianMobile());
        tap(auth, R.id.send_sms_code);
        // The code is taken from the server's record of the last code sent to this phone.
        type(auth, R.id.sms_code, sentCode(auth, () -> server.accounts.lastSmsCode(phone)));
        type(auth, R.id.password, "secret12");
        tap(auth, R.id.auth_phone_submit);

        assertEquals(HomeActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        Accounts.Account account = server.accounts.find(AuthManager.getInstance().getUser().getUid());
        // The account must hold the full number and the password exactly as typed.
        assertEquals(phone, account.phone);
        assertEquals("secret12", account.pwd);
    }

    @Test
    public void phoneResetFromTheSignInPageSetsTheNewPassword() throws Exception {
        // another number than the register test's, the server keeps its accounts for the whole run
        String national = indianMobile().substring(0, 9) + (indianMobile().endsWith("5") ? "6" : "5");
        // If the example number ended in 0, the reset number ends in 5; if it ended in 5, in 6.
        // Either way it differs from the register test's number.
        String phone = "91" + national;
        Accounts.Account account = signedOutAccount(phone, null, "old-secret");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class).putExtra("fragment", 1)).setup().get();
        tap(auth, R.id.auth_phone_to_reset);
        pickRegion(auth, "India");
        type(auth, R.id.phone_number, national);
        tap(auth, R.id.send_sms_code);
        type(auth, R.id.sms_code, sentCode(auth, () -> server.accounts.lastSmsCode(phone)));
        type(auth, R.id.password, "new-secret");
        tap(auth, R.id.auth_phone_submit);

        assertEquals(HomeActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        assertEquals("new-secret", account.pwd);
        // The reset must sign in the existing account and not a new one.
        assertEquals(account.uid, AuthManager.getInstance().getUser().getUid());
    }

    @Test
    public void mailSignInFromWelcomeSignsTheAccountIn() throws Exception {
        Accounts.Account account = signedOutAccount(null, "signin@example.com", "secret12");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.mail_login).performClick();
        AuthMailActivity mail = Robolectric.buildActivity(AuthMailActivity.class, nextStarted(welcome)).setup().get();
        // the register page shows its back image; its "Sign in with email" leads to the sign-in page, which asks
        // no code and where the same control, which closes the screen, reads Close
        shadowOf(Looper.getMainLooper()).idle();
        // Uses ControlsShowTest.assertShown, so the back image must be visible, sized and
        // attached.
        ControlsShowTest.assertShown(mail.findViewById(R.id.img_back));
        assertEquals(app.getString(R.string.auth_mail_to_sign_in), ((TextView) mail.findViewById(R.id.finish)).getText().toString());
        tap(mail, R.id.finish);
        // The sign-in page asks no code, so its code field is gone.
        assertEquals(View.GONE, mail.findViewById(R.id.sms_code).getVisibility());
        assertEquals(app.getString(R.string.tv_close), ((TextView) mail.findViewById(R.id.finish)).getText().toString());
        type(mail, R.id.mail_account, "signin@example.com");
        type(mail, R.id.password, "secret12");
        tap(mail, R.id.register_in);

        assertEquals(HomeActivity.class.getName(), nextStarted(mail).getComponent().getClassName());
        assertEquals(account.uid, AuthManager.getInstance().getUser().getUid());
    }

    @Test
    public void mailResetFromTheSignInPageSetsTheNewPassword() throws Exception {
        Accounts.Account account = signedOutAccount(null, "reset@example.com", "old-secret");
        AuthMailActivity mail = Robolectric.buildActivity(AuthMailActivity.class, new Intent(app, AuthMailActivity.class).putExtra("fragment", 1)).setup().get();
        tap(mail, R.id.mail_to_reset);
        type(mail, R.id.mail_account, "reset@example.com");
        tap(mail, R.id.send_sms_code);
        // The code is taken from the server's record of the last mail sent to this address.
        type(mail, R.id.sms_code, sentCode(mail, () -> server.accounts.lastMailCode("reset@example.com")));
        type(mail, R.id.password, "new-secret");
        tap(mail, R.id.register_in);

        assertEquals(HomeActivity.class.getName(), nextStarted(mail).getComponent().getClassName());
        // The password is read from the server record returned by signedOutAccount.
        assertEquals("new-secret", account.pwd);
    }

    @Test
    public void mailBoundFromTheProfileStaysOnTheSignedInAccount() throws Exception {
        signInAsVisitor();
        String uid = AuthManager.getInstance().getUser().getUid();
        ProfileEditActivity profile = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        profile.findViewById(R.id.jump_to_bind_email).performClick();
        // The profile starts the bind page for a result, so the request is taken from the
        // for-result queue.
        ShadowActivity.IntentForResult bind = shadowOf(profile).getNextStartedActivityForResult();
        ActivityController<AuthMailActivity> controller = Robolectric.buildActivity(AuthMailActivity.class, bind.intent);
        // The caller is set before setup, so the bind page has the profile as its calling activity
        // from creation on, as a real for-result start would give it.
        shadowOf(controller.get()).setCallingActivity(profile.getComponentName());
        AuthMailActivity mail = controller.setup().get();
        type(mail, R.id.mail_account, "bind@example.com");
        tap(mail, R.id.send_sms_code);
        type(mail, R.id.sms_code, sentCode(mail, () -> server.accounts.lastMailCode("bind@example.com")));
        type(mail, R.id.password, "secret12");
        tap(mail, R.id.register_in);

        SignedInVisitor.waitFor(mail::isFinishing);
        // The bind page must finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());
        // Binding must not swap the signed-in user, and the mail must land on that same account on
        // the server.
        assertEquals(uid, AuthManager.getInstance().getUser().getUid());
        assertEquals("bind@example.com", server.accounts.find(uid).mail);
        // Robolectric does not route results between activities, so the result is handed to the
        // profile by hand.
        shadowOf(profile).receiveResult(bind.intent, Activity.RESULT_OK, null);
        TextView state = profile.findViewById(R.id.bind_state_mail);
        // The profile's mail state changes to the bound text only after the result arrives, so the
        // test waits for it.
        SignedInVisitor.waitFor(() -> app.getString(R.string.profile_bind_yes).equals(state.getText().toString()));
    }

    @Test
    public void welcomesFacebookButtonStartsFacebooksLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((CheckBox) welcome.findViewById(R.id.agree)).setChecked(true);
        // The agree box is ticked first, and the Facebook button must then start the Facebook
        // SDK's login activity for a result.
        welcome.findViewById(R.id.facebook_login).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", login.getComponent().getClassName());
    }

    @Test
    public void drawerHeaderShowsTheUserAndOpensTheProfile() throws Exception {
        signInAsVisitor();
        String uid = AuthManager.getInstance().getUser().getUid();
        // Home is built directly with the visitor signed in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbar's drawer button shows the menu icon, not a back arrow, and opens the drawer.
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar_view);
        // A DrawerArrowDrawable is the toggle's icon while it shows the menu state.
        assertTrue(toolbar.getNavigationIcon() instanceof androidx.appcompat.graphics.drawable.DrawerArrowDrawable);
        // Every ImageButton child of the toolbar is tapped; the navigation button is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides in as frames are drawn (each draw runs its computeScroll).
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // At most 100 frames of 16 ms of looper time, about 1.6 s, are stepped with computeScroll
        // until the drawer reports open.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(android.view.Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // The header must show the nickname from the server's record and a text containing the
        // uid.
        assertEquals(server.accounts.find(uid).nickname, ((TextView) home.findViewById(R.id.nickName_slide_menu_textView)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.user_uid_textView)).getText().toString().contains(uid));
        // The drawer's menu list must have at least one entry.
        assertTrue(((RecyclerView) home.findViewById(R.id.draw_list)).getAdapter().getItemCount() > 0);
        home.findViewById(R.id.edit_profile).performClick();
        // Tapping the header's edit button must open ProfileEditActivity.
        assertEquals(ProfileEditActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
