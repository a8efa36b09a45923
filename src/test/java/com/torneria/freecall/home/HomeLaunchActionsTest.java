/*
 * Each test signs in a visitor through AuthManager against StubServer. It then opens HomeActivity
 * with open, which drives it to resumed and idles the main looper so queued fragment work has run.
 * Checks read Home's fragment manager, the intents it started and the permission it requested. The
 * notification test feeds the notification's saved intent to open as Home's launch intent, so Home
 * starts as a tap would start it. The contacts test registers ContactScreensTest.DeviceContacts
 * for ContactsContract.AUTHORITY before Home opens.
 */
package com.torneria.freecall.home;

import static com.torneria.freecall.stubserver.SignedInVisitor.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.permission.PermissionLiveData;
import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.R;
import com.torneria.freecall.call.CallFragment;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.contact.ContactScreensTest;
import com.torneria.freecall.fcm.FcmKeys;
import com.torneria.freecall.fcm.FcmMessagingService;
import com.torneria.freecall.message.MessageActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Home as its launch actions and the permission prompts of its tabs reach it: the actions that name the
 * call tab or a fragment Home doesn't hold, the second-number message notification, and the contacts tab
 * waiting for the contacts prompt.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeLaunchActionsTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Called again per test only so the server is running. The handle is not needed in this
        // class.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Signed in from Welcome as a visitor: the user and its profile stored, as Home reads them.
        AtomicReference<Task<AuthResponse>> login = new AtomicReference<>();
        AuthManager.getInstance().signInAsVisitor(app, login::set);
        waitFor(() -> login.get() != null);
        assertTrue(login.get().isSuccessful());
    }

    /**
     * Idles after setup because fragment transactions and posted UI work can still be queued once
     * the activity is resumed.
     */
    private static HomeActivity open(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void actionsForTheCallTabOrAFragmentHomeLacksStartOnTheCallTab() {
        // A fresh Home for each of the five actions keeps one action's state from carrying into
        // the next. Each must show CallFragment.
        for (int action : new int[]{1006, 1007, 2005, 2101, 3006}) {
            HomeActivity home = open(new Intent(app, HomeActivity.class).putExtra("key_extra_action", action));
            Fragment call = home.getSupportFragmentManager().findFragmentByTag("CallFragment");
            assertTrue("action " + action, call != null && call.isVisible());
        }
    }

    @Test
    public void aRecreatedHomeKeepsOneFragmentPerTab() {
        // recreate rebuilds the activity from saved state, where restored fragments and newly
        // added ones could coexist. Exactly one CallFragment must remain.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CallFragment).count());
        // The recreated missed-calls page is still the missed one: it shows no ad.
        Fragment call = controller.get().getSupportFragmentManager().findFragmentByTag("CallFragment");
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // position 1 is the missed-calls page.
        Fragment missed = call.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.call_viewpager + ":1");
        assertEquals(android.view.View.GONE, missed.requireView().findViewById(R.id.adView_container).getVisibility());
    }

    @Test
    public void theSecondNumberMessageNotificationOpensTheChatOfItsNumber() {
        FcmMessagingService.handle(app, new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData(FcmMessagingService.ACTION, "2102")
                .addData(FcmKeys.MSG_FROM, "+15550001")
                .addData(FcmKeys.MSG_TO, "+15550002")
                .addData(FcmKeys.MSG_DIRECTION, "in")
                .addData(FcmKeys.MSG_UUID, "m-2")
                .addData(FcmKeys.TITLE, "+15550001")
                .addData(FcmKeys.DESC, "hello")
                .build());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("credit", 8);
        assertNotNull(notification);

        // Home is launched with the notification's own intent, so the check follows exactly what a
        // tap on it would deliver.
        HomeActivity home = open(shadowOf(notification.contentIntent).getSavedIntent());
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the "to" number, the second number that received the message, not
        // for the sender.
        assertEquals("+15550002", chat.getStringExtra("extra_key_sec_number_do"));
    }

    @Test
    public void theContactsTabFillsOnceTheContactsPromptIsGranted() throws Exception {
        // The provider registered under the contacts authority is what the contacts tab reads. It
        // must yield the two rows awaited at the end.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(ContactScreensTest.DeviceContacts.class).create(info);
        // A fresh process: no grant published yet.
        PermissionLiveData.getInstance().getLiveData().setValue(0);
        HomeActivity home = open(new Intent(app, HomeActivity.class));

        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(1);
        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, prompt.requestedPermissions);
        RecyclerView list = home.findViewById(R.id.contact_list);
        // While the prompt is unanswered, the list must stay empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // The grant is recorded in the shadow before the result is delivered, so any permission
        // check the app makes when handling the result already sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Two rows, the contacts served by DeviceContacts, must appear once the grant is handled.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
