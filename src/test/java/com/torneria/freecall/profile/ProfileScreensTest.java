package com.torneria.freecall.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.BaseAuthManager;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.avatar.EditAvatarActivity;
import com.torneria.freecall.auth.ProfileEditActivity;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;

/**
 * The profile screens against the stand-in server: the nickname typed on ProfileEditActivity is saved
 * through profile/update and shows on the screen after a refetch; EditAvatarActivity lists the default
 * avatars (avatar/default) and the one tapped becomes the account's avatar.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfileScreensTest {

    private StubServer server;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        initAsTheAppsStartDoes();
        uid = signInAsVisitor();
    }

    /** What the app does after a bind or on start: the profile fetched again from the server. */
    private void refetchProfile() throws InterruptedException {
        BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().setUserProfile(null);
        CommonAuthManager.LeaveVariantResolving().LightBetterReferences(RuntimeEnvironment.getApplication());
        SignedInVisitor.waitFor(() -> BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUserProfile() != null);
    }

    @Test
    public void nicknameIsSavedAndShownAfterARefetch() throws Exception {
        ActivityController<ProfileEditActivity> screen = Robolectric.buildActivity(ProfileEditActivity.class).setup();
        EditText nickname = screen.get().findViewById(R.id.edit_nickname);
        assertEquals(server.accounts.find(uid).nickname, nickname.getText().toString());

        nickname.setText("Marta");
        screen.get().onBackPressed();
        SignedInVisitor.waitFor(() -> "Marta".equals(server.accounts.find(uid).nickname));
        SignedInVisitor.waitFor(() -> screen.get().isFinishing());

        refetchProfile();
        ProfileEditActivity again = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals("Marta", ((EditText) again.findViewById(R.id.edit_nickname)).getText().toString());
    }

    @Test
    public void anUnchangedNicknameSendsNoUpdate() throws Exception {
        String before = server.accounts.find(uid).nickname;
        server.accounts.find(uid).avatar = "kept-avatar";
        ActivityController<ProfileEditActivity> screen = Robolectric.buildActivity(ProfileEditActivity.class).setup();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        // an update would have sent the screen's avatar ("" for none) with the same nickname
        assertEquals("kept-avatar", server.accounts.find(uid).avatar);
        assertEquals(before, server.accounts.find(uid).nickname);
    }

    @Test
    public void aDefaultAvatarChosenBecomesTheAccountsAvatar() throws Exception {
        // loopback addresses, so the grid's image loads stay on this machine
        String base = "https://" + server.getAuthority() + "/static/avatar/";
        server.invites.defaultAvatars = Arrays.asList(base + "a.png", base + "b.png", base + "c.png");
        ActivityController<EditAvatarActivity> screen = Robolectric.buildActivity(EditAvatarActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.avatar_edit_avatar_recyclerView);
        SignedInVisitor.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertNotNull(second);

        second.itemView.performClick();
        assertTrue(screen.get().isFinishing());
        SignedInVisitor.waitFor(() -> (base + "b.png").equals(server.accounts.find(uid).avatar));
    }

    /** What AppInitializer's start does before any request: the key resource, the host, the header value. */
    static void initAsTheAppsStartDoes() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // the manifest's start-up providers, as a device creates them (facebook-core's for LoginManager)
        com.torneria.freecall.start.DeviceStart.createProviders();
        com.bribeza.base.app.BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(
                com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "", R.raw.zz,
                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
    }

    /** The app's own visitor login, which keeps the user (and its profile) where the auth managers read it. */
    static String signInAsVisitor() throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<com.bribeza.base.AnonWeeklyNeighbour.Task<com.torneria.freecall.common.auth.AuthResponse>> box =
                new java.util.concurrent.atomic.AtomicReference<>();
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().loginWithVisitor(box::set);
        SignedInVisitor.waitFor(() -> box.get() != null);
        assertTrue("error " + box.get().getErrorCode(), box.get().isSuccessful());
        return box.get().getResult().getUid();
    }
}
