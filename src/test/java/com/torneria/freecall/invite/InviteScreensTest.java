/*
 * Drives the invite screens under Robolectric against the local StubServer and checks both what
 * the screens show and what the server recorded. Every test starts from setUp, which clears
 * InviteRepository's hasLoadedInfo flag by reflection and signs in a fresh account through
 * AuthManager, keeping its uid for server lookups. Helpers give that account a phone and avatar on
 * the server and refresh the app's profile, create a second account without replacing the app's
 * user, read the latest toast's text, and open the share sheet. Asynchronous results are awaited
 * with SignedInVisitor.waitFor on a condition. The one exception is after the second
 * install-reward claim, where a sleep and a looper idle give a duplicate request time to land.
 */
package com.torneria.freecall.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.R;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.invite.fragment.ShareDialogFragment;
import com.torneria.freecall.invite.receiver.InstallReferrerReceiver;
import com.torneria.freecall.stubserver.Accounts;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The invite screens as the app runs them against the stand-in server: the invite page's progress and
 * tier claim (invite/info, invite/count, event/reward), the detail page's rules, regions and own code, the
 * promo-code screen applying a friend's code or refusing one with its message, the share sheet starting
 * the chosen channel, and the install reward redeeming the referrer's code once (InstallRewardChecker).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest {

    /**
     * The server instance this test's setUp got back from StubServer.start; all credit, invite and
     * account checks read it.
     */
    private StubServer server;
    private Application app;
    /**
     * Uid of the account setUp signed in; server records such as invites.record and
     * credits.creditOf are keyed by it.
     */
    private String uid;

    /**
     * Starts the server once before any test runs; setUp calls start again to hold the instance
     * each test uses.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // each test a fresh process for the invite page's info, which it fetches once a process
        java.lang.reflect.Field loaded = com.torneria.freecall.invite.repository.InviteRepository.class.getDeclaredField("hasLoadedInfo");
        loaded.setAccessible(true);
        loaded.set(com.torneria.freecall.invite.repository.InviteRepository.getInstance(), false);
        // The sign-in callback stores its Task here; waitFor below polls until it is non-null.
        AtomicReference<Task<com.torneria.freecall.common.auth.AuthResponse>> login = new AtomicReference<>();
        // a fresh account for each test (a visitor sign-in comes back to this device's one account)
        AuthManager.getInstance().signInWithGoogle(app, "google-" + System.nanoTime(), login::set);
        SignedInVisitor.waitFor(() -> login.get() != null);
        // Reading the uid back from AuthManager and comparing it with the task's result shows the
        // manager's current user is the one this sign-in produced.
        uid = AuthManager.getInstance().getUser().getUid();
        assertEquals(login.get().getResult().getUid(), uid);
    }

    /** Binds a phone and sets an avatar on the server, then the app fetches the profile (a complete, bound user). */
    private void completeProfile() throws InterruptedException {
        // Edits the server's copy of the account directly; the app sees the change only after the
        // profile refresh below.
        Accounts.Account account = server.accounts.find(uid);
        // Appending the uid makes the phone differ per account, so one account's phone never
        // collides with another's.
        account.phone = "+9198" + uid;
        account.avatar = "https://api.service.example/static/avatar/1.png";
        // the profile refresh the screens' ProfileViewModel listens to
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().LightBetterReferences(app);
        // isPhoneBound turning true means the app has read back the account as edited above.
        SignedInVisitor.waitFor(() -> AuthManager.getInstance().getProfile().isPhoneBound());
    }

    /** Another account on the stand-in (the app's user stays); returns its uid. */
    private String otherAccount() throws InterruptedException {
        // Logs in through RequestManager directly rather than AuthManager, so AuthManager's
        // signed-in user, the one the screens use, stays unchanged.
        AtomicReference<Task<AuthResponse>> login = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        // The nanoTime suffix makes each token new, so each call yields a separate account.
        params.put("gtoken", "friend-" + System.nanoTime());
        RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(UrlBuilder.buildUrl(ApiConstants.HOST, "login/google"),
                params, AuthResponse.class, login::set);
        SignedInVisitor.waitFor(() -> login.get() != null);
        return login.get().getResult().getUid();
    }

    private static String lastToast() {
        // Returns null when no toast has been shown yet, which keeps waitFor polling instead of
        // failing.
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from R.id.content_toast_textView inside the toast's own view, so this
        // only works for toasts built with that layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content_toast_textView)).getText().toString();
    }

    @Test
    public void invitePageShowsTheInvitedFriendsAndClaimsTheReachedTier() throws Exception {
        // Set before the activity is built, so the page's first fetch already sees three invited
        // friends.
        server.invites.record(uid).invitedCount = 3;
        long before = server.credits.creditOf(uid);
        Activity page = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView progress = page.findViewById(R.id.tv_invite_progress);
        TextView three = page.findViewById(R.id.tv_invite_three_reward_status);
        TextView five = page.findViewById(R.id.tv_invite_five_reward_status);
        // Waiting for both the count and the enabled three-friend control means the page has
        // applied the server's reply, not just its initial layout.
        SignedInVisitor.waitFor(() -> progress.getText().toString().contains("3") && three.isEnabled());
        // The progress text also carries 10, the largest tier's target.
        assertTrue(progress.getText().toString().contains("10"));
        assertFalse("5 friends not reached", five.isEnabled());

        three.performClick();
        // The stored flag is set once the claim completes, so the credit check below runs after
        // the reward.
        SignedInVisitor.waitFor(() -> StorageFacade.getBoolean("sp_key_invite_invite_3_friends", false));
        // The balance rises by exactly the first tier's amount, tierCredits[0]; any other reward
        // in between would break this equality.
        assertEquals(before + server.invites.tierCredits[0], server.credits.creditOf(uid));
        assertFalse("a claimed tier is done", three.isEnabled());
    }

    @Test
    public void detailPageShowsTheRulesThePointsPerRegionAndCopiesTheOwnCode() throws Exception {
        // the invite page has loaded the invite settings before its toolbar opens the detail page
        com.torneria.freecall.invite.repository.InviteRepository.getInstance().refreshInviteConfig(app);
        SignedInVisitor.waitFor(() -> com.torneria.freecall.invite.repository.InviteRepository.getInstance().getCachedConfig() != null);
        Activity detail = Robolectric.buildActivity(InviteFriendsDetailActivity.class).setup().get();
        TextView regions = detail.findViewById(R.id.country_invite_rule_textView);
        // Waiting on the last region line means the whole list has been rendered; the India line
        // is then checked at the start.
        SignedInVisitor.waitFor(() -> regions.getText().toString().endsWith("+200 Points : The others regions"));
        assertTrue(regions.getText().toString(), regions.getText().toString().startsWith("+1000 Points : India"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_invite_rule_desc)).getText().toString().contains("credits for each friend"));
        String code = server.accounts.find(uid).inviteCode;
        assertEquals(code, ((TextView) detail.findViewById(R.id.code_invite_introduction_textView)).getText().toString());

        // Tapping the copy row should put the account's own code as the first item of the
        // clipboard's primary clip.
        detail.findViewById(R.id.copy_invite_introduction_relativeLayout).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void promoCodeOfAFriendIsAcceptedAndCountsForItsOwner() throws Exception {
        // The owner account is made first so its invite code exists on the server before the
        // screen needs it.
        String owner = otherAccount();
        String code = server.accounts.find(owner).inviteCode;
        // The profile must be complete before applying; without it the screen answers with the
        // bind prompt, as the next test shows.
        completeProfile();
        long before = server.credits.creditOf(uid);
        Activity screen = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        TextView myCode = screen.findViewById(R.id.code_promo_code_textView);
        assertEquals(server.accounts.find(uid).inviteCode, myCode.getText().toString());

        ((EditText) screen.findViewById(R.id.enter_promo_code_editText)).setText(code);
        screen.findViewById(R.id.apply_promo_relativeLayout).performClick();

        // The owner's invitedCount reaching 1 shows the server credited the code to its owner, not
        // to the applicant.
        SignedInVisitor.waitFor(() -> server.invites.record(owner).invitedCount == 1);
        SignedInVisitor.waitFor(InviteHelper::isInviteRewardFinished);
        // The applicant gains exactly friendCredit once isInviteRewardFinished reports the reward
        // flow done.
        assertEquals(before + server.invites.friendCredit, server.credits.creditOf(uid));
    }

    @Test
    public void emptyOwnAndUnknownCodesAreRefusedWithTheScreensMessage() throws Exception {
        Activity screen = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.enter_promo_code_editText);
        // The steps run in this order because each one reaches the next check in the screen: first
        // no bound profile, then empty input, then own code, then unknown code.
        screen.findViewById(R.id.apply_promo_relativeLayout).performClick();
        SignedInVisitor.waitFor(() -> screen.getString(R.string.activity_promo_code_bind_prompt).equals(lastToast()));

        completeProfile();
        screen.findViewById(R.id.apply_promo_relativeLayout).performClick();
        SignedInVisitor.waitFor(() -> screen.getString(R.string.activity_promo_code_enter_null).equals(lastToast()));

        // The lowercase form of the account's own code still draws the error_32 message.
        input.setText(server.accounts.find(uid).inviteCode.toLowerCase());
        screen.findViewById(R.id.apply_promo_relativeLayout).performClick();
        SignedInVisitor.waitFor(() -> screen.getString(R.string.activity_promo_code_error_32).equals(lastToast()));

        input.setText("NOSUCHCODE1");
        screen.findViewById(R.id.apply_promo_relativeLayout).performClick();
        SignedInVisitor.waitFor(() -> screen.getString(R.string.activity_promo_code_error_31).equals(lastToast()));
        // None of the refused codes counted an invite for this account.
        assertEquals(0, server.invites.record(uid).invitedCount);
    }

    @Test
    public void shareSheetListsTheChannelsAndStartsTheChosenOne() throws Exception {
        // Registers a fake WhatsApp activity with an ACTION_SEND text/plain filter in
        // Robolectric's package manager, so the channel list has an installed app to show.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        // Confirms the registration is visible to queryIntentActivities for the same send intent
        // before the sheet is opened.
        assertFalse(app.getPackageManager().queryIntentActivities(send, 0).isEmpty());

        // the invite page as the drawer opens it (InviteHelper.openInviteActivityIfLoggedIn)
        FragmentActivity page = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class)
                .putExtra(InviteHelper.shareUtmCampaignKey, "sidebar")).setup().get();
        GridView grid = openSheet(page).getDialog().findViewById(R.id.invite_channel_grid);
        // Waiting for a positive height as well as adapter items makes sure the grid is laid out
        // before items are read or clicked.
        SignedInVisitor.waitFor(() -> grid.getAdapter().getCount() > 0 && grid.getHeight() > 0);
        List<String> labels = new ArrayList<>();
        int chosen = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            AppEntry entry = (AppEntry) grid.getAdapter().getItem(i);
            labels.add(entry.getLabel());
            // An entry's id is the activity class name, so this finds the WhatsApp row whatever
            // its position in the grid.
            if ("com.whatsapp.ContactPicker".equals(entry.getId())) {
                chosen = i;
            }
        }
        assertTrue(labels.toString(), labels.contains(page.getString(R.string.invite_friends_via_copy)));
        assertTrue(labels.toString(), labels.contains(page.getString(R.string.invite_friends_via_more)));
        assertTrue("WhatsApp listed: " + labels, chosen >= 0);

        // performItemClick with position and id both set to the found index stands in for a tap on
        // that row.
        grid.performItemClick(grid, chosen, chosen);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        // The started intent wraps the real send intent in EXTRA_INTENT; its package shows that
        // WhatsApp was the chosen channel.
        Intent target = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", target.getPackage());
        String text = target.getStringExtra(Intent.EXTRA_TEXT);
        // The text must carry a share link under HTTPS_HOST plus "/s/" and the channel plus
        // campaign suffix.
        assertTrue(text, text.contains(ApiConstants.HTTPS_HOST + "/s/") && text.contains("-whatsapp_sidebar"));

        // The cancel row shows its word and closes the sheet.
        ViewGroup cancel = openSheet(page).getDialog().findViewById(R.id.cancel_invite_share_linearLayout);
        assertTrue(cancel.getHeight() > 0 && ((TextView) cancel.getChildAt(0)).getText().length() > 0);
        cancel.performClick();
        // Idling the main looper lets the dismissal's fragment transaction run; only after that
        // does the tag lookup return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("showShareDialogFragment"));
    }

    /** Taps the invite page's "Invite now", which opens the share sheet. */
    private static ShareDialogFragment openSheet(FragmentActivity page) throws InterruptedException {
        android.view.View now = page.findViewById(R.id.tv_invite_now_btn);
        // The button's tag is TRUE only once the page has marked it ready; clicking earlier would
        // not open the sheet.
        SignedInVisitor.waitFor(() -> Boolean.TRUE.equals(now.getTag()));
        now.performClick();
        // Idling after the click commits the fragment transaction; without it findFragmentByTag
        // would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("showShareDialogFragment");
    }

    @Test
    public void referrersCodeIsRedeemedOnceByTheInstallReward() throws Exception {
        String owner = otherAccount();
        String code = server.accounts.find(owner).inviteCode;
        // The referrer value is URL-encoded, in the form the install broadcast delivers it, and
        // carries the owner's code as utm_invitecode.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
        referrer.putExtra("referrer", "utm_source%3Dgoogle-play%26utm_invitecode%3D" + code);
        new InstallReferrerReceiver().onReceive(app, referrer);
        completeProfile();
        long before = server.credits.creditOf(uid);
        // A plain FragmentActivity is enough as host for claimInstallReward.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new InstallRewardChecker().claimInstallReward(home);
        SignedInVisitor.waitFor(InviteHelper::isInviteRewardFinished);
        // The second claim comes after the first has finished; the sleep and idle give a duplicate
        // redeem time to reach the server before the counts are checked.
        new InstallRewardChecker().claimInstallReward(home);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // One invite for the owner and a single friendCredit show the stored code was redeemed
        // only once.
        assertEquals(1, server.invites.record(owner).invitedCount);
        assertEquals(before + server.invites.friendCredit, server.credits.creditOf(uid));
    }
}
