/*
 * Calls the invite, login, SMS and phone-binding endpoints of the local StubServer through
 * RequestManager and the app's request and response beans, with no screens involved. setUp sets
 * the app's package version name from BuildInfo and configures BaseConfig before any request is
 * made. All traffic goes through get, which sends a parameter map, or post, which sends a
 * BaseRequest bean. Both put the callback's Task into an AtomicReference and block in await, which
 * idles the main looper so callbacks posted there run. googleAccount creates a new account per
 * call, and signedIn and the request beans carry that account's uid and token.
 */
package com.torneria.freecall.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.auth.avatar.AvatarRepository;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.auth.profile.DefaultAvatarResponse;
import com.torneria.freecall.common.invite.response.InviteApplyRequest;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.common.invite.response.InviteCredit;
import com.torneria.freecall.common.invite.response.InviteStats;
import com.torneria.freecall.invite.receiver.InstallReferrerReceiver;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Invites against the stand-in server through the app's request manager and the app's invite beans
 * (InviteApplyRequest, InviteCredit, InviteStats, InviteConfig): a second account applies the first
 * account's code and the first account's invited count and credits rise; empty, unknown and own codes
 * and a second code are refused with the codes PromoCodeActivity maps to its messages. Also the install
 * referrer broadcast storing the invite code, the default avatars (AvatarRepository) and phone binding.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InviteStandInTest {

    /**
     * The instance returned by StubServer.start in setUp; credit and account checks read it
     * directly.
     */
    private StubServer server;

    /** Before the app starts (its start reads ApiConstants): the stand-in sets "freecall.server". */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        server = StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Initialises the utilcode library with the application before anything that may use it
        // runs.
        com.blankj.utilcode.util.Utils.init(app);
        // Gives Robolectric's package record for this app the build's version name, which the
        // default test package info lacks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = com.torneria.freecall.BuildInfo.VERSION_NAME;
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME, "cjCzUrndYuGAmeqBoWhT4A==");
    }

    static <T> Task<T> await(AtomicReference<Task<T>> box) throws InterruptedException {
        // The deadline is 20 seconds from the first check; each pass idles the main looper so
        // replies delivered there reach the box, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 20000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // On timeout the test fails with this message; otherwise the Task is returned whether or
        // not it succeeded, so callers decide how to check it.
        assertNotNull("no reply from the stand-in", box.get());
        return box.get();
    }

    private <T> Task<T> get(String path, Map<String, String> params, Class<T> type) throws InterruptedException {
        AtomicReference<Task<T>> box = new AtomicReference<>();
        // The map-parameter form of RequestManager; post below uses the bean form with a
        // BaseRequest.
        RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(UrlBuilder.buildUrl(ApiConstants.HOST, path), params, type, box::set);
        return await(box);
    }

    private <T> Task<T> post(String path, BaseRequest request, Class<T> type) throws InterruptedException {
        AtomicReference<Task<T>> box = new AtomicReference<>();
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, path), request, type, box::set);
        return await(box);
    }

    private AuthResponse googleAccount(String googleToken) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        // The nanoTime suffix makes every token new, so two calls with the same prefix still give
        // two separate accounts.
        params.put("gtoken", googleToken + System.nanoTime());
        Task<AuthResponse> task = get("login/google", params, AuthResponse.class);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        return task.getResult();
    }

    private Map<String, String> signedIn(AuthResponse user) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getUid());
        params.put("token", user.getToken());
        return params;
    }

    /**
     * Returns the Task unchecked so tests can assert on refusal error codes as well as success.
     */
    private Task<InviteCredit> apply(AuthResponse user, String code) throws InterruptedException {
        InviteApplyRequest request = new InviteApplyRequest();
        request.setUid(user.getUid());
        request.setToken(user.getToken());
        request.setEnterCode(code);
        return post("invite/by", request, InviteCredit.class);
    }

    private InviteStats count(AuthResponse user) throws InterruptedException {
        BaseRequest request = new BaseRequest();
        request.setUid(user.getUid());
        request.setToken(user.getToken());
        // Asserts success here, because every caller needs a valid count.
        Task<InviteStats> task = post("invite/count", request, InviteStats.class);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void secondAccountAppliesTheFirstAccountsCode() throws Exception {
        AuthResponse first = googleAccount("first");
        AuthResponse second = googleAccount("second");
        String code = first.getProfile().getCode();
        assertNotNull(code);
        assertEquals(0, count(first).getCount());
        // Balances are taken before the apply so each account's increase can be compared with the
        // amounts the replies report.
        long firstCredits = server.credits.creditOf(first.getUid());
        long secondCredits = server.credits.creditOf(second.getUid());

        Task<InviteCredit> applied = apply(second, code);

        assertTrue("error " + applied.getErrorCode(), applied.isSuccessful());
        // The applicant is rewarded, and the reward amount comes back in the apply reply.
        assertTrue(applied.getResult().getInviteCredit() > 0);
        InviteStats stats = count(first);
        assertEquals(1, stats.getCount());
        assertTrue(stats.getTotalCredit() > 0);
        // The owner's rise equals the stats' total credit only because this owner had no earlier
        // invites; its total is just this one reward.
        assertEquals(firstCredits + stats.getTotalCredit(), server.credits.creditOf(first.getUid()));
        // The applicant's rise equals exactly the inviteCredit returned by the apply call.
        assertEquals(secondCredits + applied.getResult().getInviteCredit(), server.credits.creditOf(second.getUid()));
        // the applicant's own count is untouched
        assertEquals(0, count(second).getCount());
    }

    @Test
    public void emptyUnknownOwnAndSecondCodesAreRefused() throws Exception {
        AuthResponse first = googleAccount("owner");
        AuthResponse second = googleAccount("friend");
        AuthResponse third = googleAccount("other");
        // PromoCodeActivity: 31 "does not exist", 32 "already used" (own code), 33 "expired"
        assertEquals(31, apply(second, "").getErrorCode());
        assertEquals(31, apply(second, "NOSUCHCODE1").getErrorCode());
        // Applying one's own code gets 32 and does not count as using a code, so the next apply
        // with the first account's code still succeeds.
        assertEquals(32, apply(second, second.getProfile().getCode()).getErrorCode());
        assertTrue(apply(second, first.getProfile().getCode()).isSuccessful());
        // Once the second account has used a code, a further valid code is refused with 33; the
        // third account's count stays 0 below.
        assertEquals(33, apply(second, third.getProfile().getCode()).getErrorCode());
        assertEquals(1, count(first).getCount());
        assertEquals(0, count(third).getCount());
    }

    @Test
    public void inviteInfoGivesTheTiers() throws Exception {
        AuthResponse user = googleAccount("tiers");
        BaseRequest request = new BaseRequest();
        request.setUid(user.getUid());
        request.setToken(user.getToken());
        Task<InviteConfig> task = post("invite/info", request, InviteConfig.class);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        InviteConfig config = task.getResult();
        // The three tier thresholds are 3, 5 and 10 invites; InviteScreensTest's invite page
        // relies on 3 as the first tier.
        assertEquals(3, config.getInviteTaskFirstCount());
        assertEquals(5, config.getInviteTaskSecondCount());
        assertEquals(10, config.getInviteTaskThirdCount());
        assertTrue(config.getInviteTaskThirdCredit() > 0);
        assertFalse(config.getInviteCountryConfigs().isEmpty());
    }

    @Test
    public void referrerBroadcastStoresTheInviteCode() throws Exception {
        AuthResponse owner = googleAccount("referrer");
        String code = owner.getProfile().getCode();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        // Besides the code, the utm_cnl parameter's value "share" is stored under its own key,
        // checked below.
        intent.putExtra("referrer", "utm_source%3Dgoogle-play%26utm_cnl%3Dshare%26utm_invitecode%3D" + code);
        new InstallReferrerReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        assertEquals(code, StorageFacade.getString("sp_key_invite_install_by_invite_code", ""));
        assertEquals("share", StorageFacade.getString("sp_key_invite_cnl_from_gp_install_link", ""));

        // a code with other characters is not stored; the earlier one stays
        Intent bad = new Intent("com.android.vending.INSTALL_REFERRER");
        bad.putExtra("referrer", "utm_invitecode%3Dab-cd");
        // Sent after a valid code was stored, so the unchanged value shows the bad code did not
        // overwrite it.
        new InstallReferrerReceiver().onReceive(RuntimeEnvironment.getApplication(), bad);
        assertEquals(code, StorageFacade.getString("sp_key_invite_install_by_invite_code", ""));

        // the stored code is redeemed once (what InstallRewardChecker sends through bindInvite)
        AuthResponse installer = googleAccount("installer");
        String stored = StorageFacade.getString("sp_key_invite_install_by_invite_code", "");
        // The first redeem succeeds, and the same installer repeating it gets 33, so the owner's
        // count stays at 1.
        assertTrue(apply(installer, stored).isSuccessful());
        assertEquals(33, apply(installer, stored).getErrorCode());
        assertEquals(1, count(owner).getCount());
    }

    @Test
    public void defaultAvatarsReachTheRepositoryListeners() throws Exception {
        AtomicReference<Task<DefaultAvatarResponse>> box = new AtomicReference<>();
        TaskCallback<DefaultAvatarResponse> listener = box::set;
        // The listener is added before loading so the reply cannot arrive before anyone receives
        // it.
        AvatarRepository.getInstance().addListener(listener);
        try {
            AvatarRepository.getInstance().loadDefaultAvatars(RuntimeEnvironment.getApplication());
            Task<DefaultAvatarResponse> task = await(box);
            assertTrue("error " + task.getErrorCode(), task.isSuccessful());
            assertEquals(server.invites.defaultAvatars, task.getResult().getDefaultAvatar());
        } finally {
            // Removed in finally because the repository is a shared instance; a listener left
            // behind would keep receiving in later tests.
            AvatarRepository.getInstance().removeListener(listener);
        }
    }

    @Test
    public void phoneBindsWithTheSentCodeToOneAccountOnly() throws Exception {
        AuthResponse user = googleAccount("binder");
        String nano = String.valueOf(System.nanoTime());
        // Keeps the last eight digits of nanoTime, so numbers differ across runs; e.g. nanoTime
        // 123456789012345 gives "+919889012345".
        String phone = "+9198" + nano.substring(nano.length() - 8);
        Map<String, String> send = new HashMap<>();
        send.put("phone", phone);
        send.put("type", "bind");
        assertTrue(get("sms/code", send, Object.class).isSuccessful());
        String sent = server.accounts.lastSmsCode(phone);
        assertNotNull(sent);

        Map<String, String> wrong = signedIn(user);
        wrong.put("phone", phone);
        // Picks whichever of two fixed codes differs from the one sent, so this attempt is always
        // wrong.
        wrong.put("code", sent.equals("000000") ? "111111" : "000000");
        // A wrong code gets 22 and leaves the account with no phone.
        assertEquals(22, get("bind/phone", wrong, Object.class).getErrorCode());
        assertNull(server.accounts.find(user.getUid()).phone);

        long before = server.credits.creditOf(user.getUid());
        Map<String, String> right = signedIn(user);
        right.put("phone", phone);
        right.put("code", sent);
        Task<Object> bound = get("bind/phone", right, Object.class);
        assertTrue("error " + bound.getErrorCode(), bound.isSuccessful());
        assertEquals(phone, server.accounts.find(user.getUid()).phone);
        // A successful bind adds exactly bindPhoneCredit to the account.
        assertEquals(before + server.invites.bindPhoneCredit, server.credits.creditOf(user.getUid()));

        AuthResponse other = googleAccount("other-binder");
        Map<String, String> taken = signedIn(other);
        taken.put("phone", phone);
        taken.put("code", sent);
        // A second account using the same phone and code gets 7, so a phone binds to one account
        // only.
        assertEquals(7, get("bind/phone", taken, Object.class).getErrorCode());
    }
}
