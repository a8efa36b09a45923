/*
 * Runs account flows of the app's auth managers against a StubServer that is started once for the
 * class. Each flow checks both the client's user state and the server's account records. Each
 * asynchronous call passes a callback that stores its Task in an AtomicReference, and
 * StubServerProtocolTest.await returns that Task. Calls without a callback are checked by
 * idleUntil, which runs the main looper until a condition holds or 20 seconds pass. setUp repeats
 * the app's start-up configuration before every test, while the server's accounts persist from one
 * test to the next.
 */
package com.torneria.freecall.stubserver;

import static com.torneria.freecall.stubserver.StubServerProtocolTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.facebook.AccessToken;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.auth.profile.NicknameResponse;
import com.torneria.freecall.common.auth.profile.UpdateProfileRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The account jobs of the app's auth manager (common.auth.ChewaSymbolsDependency_2 over BaseAuthManager),
 * each against the stand-in server: sign-in, binding, profile, FCM token, delete, sign-out, and the
 * client's handling of the server's errors (taken account, expired token); and the phone and mail jobs
 * of AuthManager, which keeps its user in the same manager: codes, register, sign-in, reset, bind mail,
 * with the wrong-code, unknown-account, wrong-password and taken-account errors.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountJobsTest {

    /**
     * Static so one server and its accounts serve every test; tests read and change its records
     * through server.accounts.
     */
    private static StubServer server;

    /** Before the app starts (its start reads ApiConstants): the stand-in sets "freecall.server". */
    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }
    /**
     * Robolectric's application, passed as the Context to the auth and profile calls.
     */
    private Application app;
    /**
     * The CommonAuthManager instance from LeaveVariantResolving, re-fetched in each setUp.
     */
    private CommonAuthManager auth;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // What the app's start does (AppInitializer.initAll / initWithHotEnter): the raw key resource, the
        // server host and the auth header value.
        com.bribeza.base.app.BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
        // The test at the sign-out case expects current() to be null right after
        // OwnerCalledHeadphones, so calling it here starts each test without a signed-in user.
        auth = CommonAuthManager.LeaveVariantResolving();
        auth.OwnerCalledHeadphones();
    }

    /**
     * Reads the user held by BaseAuthManager; it is null after sign-out or after the code-6
     * handling.
     */
    private static User current() {
        return BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
    }

    /**
     * Polls done at most until 20000 ms have passed. Each pass idles the main looper so results
     * posted to the main thread can land, then sleeps 10 ms. The final assert fails the test if
     * done is still false.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Signs in as a visitor and fails the test with the Task's error code in the message if the
     * server refuses.
     */
    private AuthResponse visitor() throws InterruptedException {
        AtomicReference<Task<AuthResponse>> box = new AtomicReference<>();
        auth.loginWithVisitor(box::set);
        Task<AuthResponse> task = await(box);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void visitorLoginKeepsTheUserInStorage() throws Exception {
        // The response's uid, the stored user and the server's account must agree.
        AuthResponse r = visitor();
        User user = current();
        assertEquals(r.getUid(), user.getUid());
        assertEquals("visitor", user.getLoginWith());
        // The SIP password in the client's user must match the one the server keeps for that
        // account.
        assertEquals(server.accounts.find(r.getUid()).sipPwd, user.getSipPwd());
        assertTrue(auth.ParFieldsExpression());
        // The user is also persisted under "sp_key_auth_user", and its token must match the
        // response's token.
        User stored = StorageFacade.getValue("sp_key_auth_user", null, User.class);
        assertEquals(r.getToken(), stored.getToken());
    }

    @Test
    public void googleAndFacebookSignIn() throws Exception {
        // The Google id token, as GoogleSignInAccount.getIdToken() hands it.
        AtomicReference<Task<AuthResponse>> google = new AtomicReference<>();
        // The server records the Google token it got on the account, so the lookup below confirms
        // the client sent it unchanged.
        auth.loginWithGoogle(app, "google-id-token-1", google::set);
        assertTrue(await(google).isSuccessful());
        assertEquals("google", current().getLoginWith());
        assertEquals("google-id-token-1", server.accounts.find(current().getUid()).google);

        // The Facebook token as the SDK's AccessToken carries it.
        String ftoken = new AccessToken("fb-token-1", "app-id", "fb-user-1", null, null, null, null, null, null, null).getToken();
        // The token passes through AccessToken.getToken() unchanged, so the server should record
        // "fb-token-1".
        AtomicReference<Task<AuthResponse>> fb = new AtomicReference<>();
        auth.loginWithFacebook(ftoken, fb::set);
        assertTrue(await(fb).isSuccessful());
        assertEquals("facebook", current().getLoginWith());
        assertEquals("fb-token-1", server.accounts.find(current().getUid()).facebook);
    }

    @Test
    public void bindGoogleAndFacebookAndTakenAccount() throws Exception {
        // The visitor account that both bindings below attach to.
        AuthResponse other = visitor();
        AtomicReference<Task<NicknameResponse>> g = new AtomicReference<>();
        auth.bindGoogle(app, "google-id-token-2", g::set);
        assertTrue(await(g).isSuccessful());
        assertEquals("google-id-token-2", server.accounts.find(other.getUid()).google);
        AtomicReference<Task<NicknameResponse>> f = new AtomicReference<>();
        // NilLongerReturned takes the Facebook token here, and the server then stores it on the
        // visitor's account.
        auth.NilLongerReturned(app, "fb-token-2", f::set);
        assertTrue(await(f).isSuccessful());
        assertEquals("fb-token-2", server.accounts.find(other.getUid()).facebook);

        // A second account may not take the same Google account.
        auth.OwnerCalledHeadphones();
        // Signs in a new Facebook account whose token differs from the ones already bound.
        AtomicReference<Task<AuthResponse>> fresh = new AtomicReference<>();
        auth.loginWithFacebook("fb-token-3", fresh::set);
        assertTrue(await(fresh).isSuccessful());
        AtomicReference<Task<NicknameResponse>> taken = new AtomicReference<>();
        auth.bindGoogle(app, "google-id-token-2", taken::set);
        // "google-id-token-2" already belongs to the visitor account above, so binding it again
        // ends with error 29 instead of success.
        assertEquals(29, await(taken).getErrorCode());
    }

    @Test
    public void profileRefreshUpdateFcmAndDelete() throws Exception {
        AuthResponse r = visitor();
        Accounts.Account account = server.accounts.find(r.getUid());
        // Changes the nickname only in the server's record, so the client can learn it only
        // through the refresh below.
        account.nickname = "changed-on-server";
        // LightBetterReferences takes no callback, so idleUntil polls the local profile until the
        // server's nickname appears.
        auth.LightBetterReferences(app);
        idleUntil(() -> "changed-on-server".equals(auth.MonoDomainPostscript().getNickname()));

        // The request carries both nickname and avatar; the asserts below check the nickname on
        // the server and in the client.
        UpdateProfileRequest update = new UpdateProfileRequest.Builder(app).nickname("alice").avatar("a1").build();
        AtomicReference<Task<AuthResponse>> up = new AtomicReference<>();
        auth.SentSwahiliMicroseconds(app, update, up::set);
        assertTrue(await(up).isSuccessful());
        assertEquals("alice", account.nickname);
        assertEquals("alice", auth.MonoDomainPostscript().getNickname());

        // bindFcmToken has no callback either, so the test waits until the server's record holds
        // the token.
        auth.bindFcmToken(app, "fcm-1");
        idleUntil(() -> "fcm-1".equals(account.fcmToken));

        AtomicReference<Task<Object>> del = new AtomicReference<>();
        auth.deleteAccount(del::set);
        assertTrue(await(del).isSuccessful());
        // After the delete, the server no longer finds the uid.
        assertNull(server.accounts.find(r.getUid()));
    }

    @Test
    public void signOutAndExpiredTokenClearTheUser() throws Exception {
        // Kept only to check later that the first visitor response had a uid.
        AuthResponse r = visitor();
        auth.OwnerCalledHeadphones();
        assertNull(current());

        // A second visitor account, whose token the server is then made to reject.
        visitor();
        // The server no longer knows this token: the client's code-6 handling clears the user.
        server.accounts.find(current().getUid()).token = "rotated";
        // Any authenticated call would do; deleteAccount is used to get the code-6 answer and show
        // that the current user is cleared.
        AtomicReference<Task<Object>> del = new AtomicReference<>();
        auth.deleteAccount(del::set);
        assertEquals(6, await(del).getErrorCode());
        assertNull(current());
        assertNotEquals(null, r.getUid());
    }

    /**
     * Wraps the box-and-await pattern: the job gets box::set as its TaskCallback and the awaited
     * Task comes back. Callers give T explicitly, as in this.<AuthResponse>run, because the lambda
     * alone cannot fix it.
     */
    private <T> Task<T> run(java.util.function.Consumer<com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<T>> job) throws InterruptedException {
        AtomicReference<Task<T>> box = new AtomicReference<>();
        job.accept(box::set);
        return await(box);
    }

    @Test
    public void phoneRegisterSignInAndResetBySms() throws Exception {
        AuthManager am = AuthManager.getInstance();
        // The server keys its sent codes by getFullNumber(), so every lastSmsCode lookup uses that
        // string.
        PhoneNumber phone = new PhoneNumber("IN", 91, 9876543210L);
        String full = phone.getFullNumber();

        assertTrue(this.<AuthResponse>run(cb -> am.requestSmsCode(app, phone, "register", cb)).isSuccessful());
        String code = server.accounts.lastSmsCode(full);
        assertNotNull(code);
        // Picks a six-digit code that surely differs from the real one: if the real code is
        // "000000", "111111" is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(22, this.<AuthResponse>run(cb -> am.registerByPhone(app, phone, "pw-1", wrong, cb)).getErrorCode());
        // A rejected register leaves no user signed in.
        assertNull(current());

        Task<AuthResponse> reg = this.<AuthResponse>run(cb -> am.registerByPhone(app, phone, "pw-1", code, cb));
        assertTrue(reg.isSuccessful());
        assertEquals(reg.getResult().getUid(), am.getUser().getUid());
        assertEquals("phone", current().getLoginWith());
        // A phone registration counts as a bound phone.
        assertTrue(am.isPhoneBound());

        // The phone is taken now.
        this.<AuthResponse>run(cb -> am.requestSmsCode(app, phone, "register", cb));
        // The new register code for the now-registered number; using it still ends with error 29.
        String again = server.accounts.lastSmsCode(full);
        assertEquals(29, this.<AuthResponse>run(cb -> am.registerByPhone(app, phone, "pw-2", again, cb)).getErrorCode());

        am.signOut();
        assertNull(am.getUser());
        // A wrong password for a known number yields 21.
        assertEquals(21, this.<AuthResponse>run(cb -> am.signInWithPhone(app, phone, "not-it", cb)).getErrorCode());
        // A number that was never registered yields 3, even with the right password.
        assertEquals(3, this.<AuthResponse>run(cb -> am.signInWithPhone(app, new PhoneNumber("IN", 91, 9000000001L), "pw-1", cb)).getErrorCode());
        assertTrue(this.<AuthResponse>run(cb -> am.signInWithPhone(app, phone, "pw-1", cb)).isSuccessful());
        assertEquals(reg.getResult().getUid(), current().getUid());

        // A code requested with purpose "reset"; the server's latest code for the number replaces
        // the register one.
        this.<AuthResponse>run(cb -> am.requestSmsCode(app, phone, "reset", cb));
        String reset = server.accounts.lastSmsCode(full);
        assertTrue(this.<AuthResponse>run(cb -> am.resetPasswordBySms(app, phone, "pw-3", reset, cb)).isSuccessful());
        // The reset changes the password in the server's record.
        assertEquals("pw-3", server.accounts.find(current().getUid()).pwd);

        // Change of password while signed in.
        assertEquals(21, this.<AuthResponse>run(cb -> am.resetPassword(app, "wrong", "pw-4", cb)).getErrorCode());
        // resetPassword needs the current password: "wrong" failed with 21, while "pw-3" succeeds
        // and the server now holds "pw-4".
        assertTrue(this.<AuthResponse>run(cb -> am.resetPassword(app, "pw-3", "pw-4", cb)).isSuccessful());
        assertEquals("pw-4", server.accounts.find(current().getUid()).pwd);
    }

    @Test
    public void mailRegisterSignInResetAndBindMail() throws Exception {
        AuthManager am = AuthManager.getInstance();
        // The same address is used below for register, reset and a failed bind, so it stays tied
        // to one account.
        String mail = "ann@example.org";
        assertTrue(this.<AuthResponse>run(cb -> am.requestMailCode(app, mail, "register", cb)).isSuccessful());
        String code = server.accounts.lastMailCode(mail);
        Task<AuthResponse> reg = this.<AuthResponse>run(cb -> am.registerByMail(app, mail, "m-1", code, cb));
        assertTrue(reg.isSuccessful());
        assertEquals("mail", current().getLoginWith());

        am.signOut();
        assertTrue(this.<AuthResponse>run(cb -> am.signInWithMail(app, mail, "m-1", cb)).isSuccessful());
        // Signing in with the registered password returns the same account as the register.
        assertEquals(reg.getResult().getUid(), current().getUid());

        this.<AuthResponse>run(cb -> am.requestMailCode(app, mail, "reset", cb));
        String reset = server.accounts.lastMailCode(mail);
        assertTrue(this.<AuthResponse>run(cb -> am.resetPasswordByMail(app, mail, "m-2", reset, cb)).isSuccessful());
        assertEquals("m-2", server.accounts.find(current().getUid()).pwd);
        // Signed in by the reset, the account still counts as a mail one: no phone is bound.
        assertEquals("mail", current().getLoginWith());
        // A mail-only account reports no bound phone, even after the reset signs it in.
        assertFalse(am.isPhoneBound());

        // A visitor binds another mail; binding the taken one fails.
        am.signOut();
        // A visitor account becomes current, and the bindings below go to it.
        assertTrue(this.<AuthResponse>run(cb -> am.signInAsVisitor(app, cb)).isSuccessful());
        String visitorUid = current().getUid();
        this.<AuthResponse>run(cb -> am.requestMailCode(app, mail, "bind", cb));
        String taken = server.accounts.lastMailCode(mail);
        // The visitor asks to bind the address already registered above, and the server answers
        // 29.
        assertEquals(29, this.<NicknameResponse>run(cb -> am.bindMail(app, mail, "v-1", taken, cb)).getErrorCode());
        this.<AuthResponse>run(cb -> am.requestMailCode(app, "bob@example.org", "bind", cb));
        String bob = server.accounts.lastMailCode("bob@example.org");
        assertTrue(this.<NicknameResponse>run(cb -> am.bindMail(app, "bob@example.org", "v-1", bob, cb)).isSuccessful());
        // The new address is saved on the visitor's server record under the uid read before the
        // bind.
        assertEquals("bob@example.org", server.accounts.find(visitorUid).mail);
        // The local profile's email is updated with no callback, so the test polls until it shows
        // the new address.
        idleUntil(() -> "bob@example.org".equals(am.getProfile().getEmail()));

        // The FCM upload gives no callback; the test waits until the visitor's server record holds
        // "fcm-2".
        am.uploadFcmToken(app, "fcm-2");
        idleUntil(() -> "fcm-2".equals(server.accounts.find(visitorUid).fcmToken));

        // The bind page's button tapped again while its bind is in flight: the page stays busy until the answer.
        com.torneria.freecall.auth.account.AccountViewModel page = new com.torneria.freecall.auth.account.AccountViewModel(app);
        // Two binds are started in a row with no idling between them.
        page.bindMail(app, "cy@example.org", "v-1", "000000");
        page.bindMail(app, "cy@example.org", "v-1", "000000");
        // Right after the second call, the page must still report loading.
        assertTrue(page.getLoading().getValue());
        // Loading must fall back to false once the answer arrives, within idleUntil's 20-second
        // limit.
        idleUntil(() -> !page.getLoading().getValue());
    }
}
