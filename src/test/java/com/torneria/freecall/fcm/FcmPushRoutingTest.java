/*
 * Before each test, BaseConfig is set up from the app's constants and the visitor logs in through
 * CommonAuthManager, which yields the uid the token test uses. The tests either call onNewToken on
 * a service built by Robolectric and poll the server's account, or pass a RemoteMessage to the
 * static handle. They then inspect what the NotificationManager shadow recorded under tag "credit"
 * or what the application shadow started. The activity-push test handles the same message twice,
 * first with no activity and then with one resumed, because being in the foreground decides
 * between posting and launching.
 */
package com.torneria.freecall.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.auth.avatar.EditAvatarActivity;
import com.torneria.freecall.common.auth.AuthResponse;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Push through the app's FcmMessagingService: a new token reaches the server through the account
 * manager; a second-number message posts a notification whose Home intent carries the chat's extras;
 * an activity push posts its notification in the background and starts Home in the foreground instead.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FcmPushRoutingTest {

    private StubServer server;
    private Application app;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The blankj Utils helpers need the application set before app code that uses them runs.
        com.blankj.utilcode.util.Utils.init(app);
        // Configured before the login call, so the auth request goes out with BaseConfig already
        // set.
        com.bribeza.base.app.BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(
                com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "", com.torneria.freecall.R.raw.zz,
                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
        AtomicReference<Task<AuthResponse>> login = new AtomicReference<>();
        CommonAuthManager.LeaveVariantResolving().loginWithVisitor(login::set);
        SignedInVisitor.waitFor(() -> login.get() != null);
        // The uid from the login reply is the key used to find the server account in the token
        // test.
        uid = login.get().getResult().getUid();
    }

    /**
     * Returns null when nothing was posted with tag "credit" and this id, which the final
     * foreground assertion relies on.
     */
    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("credit", id);
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        // create() runs the service's onCreate before onNewToken is called, as the system would.
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        // The token upload completes asynchronously, so the test polls the account's fcmToken
        // instead of reading it once.
        SignedInVisitor.waitFor(() -> "fcm-token-1".equals(server.accounts.find(uid).fcmToken));
    }

    /**
     * Action "2101" must post under id 8. Its content intent must target HomeActivity and copy
     * from, to and uuid as extras, which Home uses to open that chat.
     */
    @Test
    public void aSecondNumberMessagePostsANotificationThatOpensTheChat() {
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData(FcmMessagingService.ACTION, "2101")
                .addData(FcmKeys.MSG_FROM, "+15550001")
                .addData(FcmKeys.MSG_TO, "+15550002")
                .addData(FcmKeys.MSG_DIRECTION, "in")
                .addData(FcmKeys.MSG_UUID, "m-1")
                .addData(FcmKeys.TITLE, "+15550001")
                .addData(FcmKeys.DESC, "hello")
                .build();
        FcmMessagingService.handle(app, message);
        Notification notification = posted(8);
        assertNotNull(notification);
        assertEquals("hello", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2101, open.getIntExtra("key_extra_action", 0));
        assertEquals("+15550001", open.getStringExtra(FcmKeys.MSG_FROM));
        assertEquals("+15550002", open.getStringExtra(FcmKeys.MSG_TO));
        assertEquals("m-1", open.getStringExtra(FcmKeys.MSG_UUID));
    }

    /**
     * First pass: no activity is resumed, so handle must post the notification and start nothing.
     */
    @Test
    public void anActivityPushPostsInTheBackgroundAndStartsHomeInTheForeground() {
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData(FcmMessagingService.ACTION, "2002")
                .addData(FcmKeys.TITLE, "Weekend offer")
                .addData(FcmKeys.ACTIVITY_URL, "https://127.0.0.1/offer")
                .addData(FcmKeys.ACTIVITY_OPEN_INAPP, "1")
                .build();
        FcmMessagingService.handle(app, message);
        Notification notification = posted(com.torneria.freecall.common.ParFieldsExpression.NotifyConstants.ACTIVITY_TYPE);
        assertNotNull(notification);
        assertEquals(2002, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("key_extra_action", 0));
        assertNull(shadowOf(app).getNextStartedActivity());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // setup drives EditAvatarActivity to resumed, which puts the app in the foreground for the
        // second pass.
        Robolectric.buildActivity(EditAvatarActivity.class).setup();
        // Drops the EditAvatarActivity start from the queue, so the next started intent read is
        // the one handle issued.
        shadowOf(app).clearNextStartedActivities();
        FcmMessagingService.handle(app, message);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2002, started.getIntExtra("key_extra_action", 0));
        // The Home intent must also carry fcm_activity_extra, the push's activity data in place of
        // the notification.
        assertTrue(started.hasExtra("fcm_activity_extra"));
        assertNull(posted(com.torneria.freecall.common.ParFieldsExpression.NotifyConstants.ACTIVITY_TYPE));
    }
}
