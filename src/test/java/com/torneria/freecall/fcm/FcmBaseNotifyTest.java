/*
 * Two checks that need no server. One RemoteMessage carrying both number-message and invite keys
 * is read by NotifyNumberMsgBean and NotifyInviteBean. BaseNotifyHandlerFour.handle then posts a
 * notification that Robolectric's NotificationManager shadow records under tag "credit" and id 4.
 */
package com.torneria.freecall.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.fcm.ChewaSymbolsDependency.BaseNotifyHandlerFour;
import com.torneria.freecall.fcm.bean.NotifyInviteBean;
import com.torneria.freecall.fcm.bean.NotifyNumberMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fcm beans read a data message under the FcmKeys names, and a base-type push posts its
 * notification (common NotificationHelper) carrying the Home action.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmBaseNotifyTest {

    /**
     * INVITE_CREDIT arrives as the text "1000" and must come back as the int 1000. INVITE_COUNT is
     * never set, so it must read as 0.
     */
    @Test
    public void beansReadTheMessageData() {
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData(FcmKeys.MSG_FROM, "+15550001")
                .addData(FcmKeys.MSG_TO, "+15550002")
                .addData(FcmKeys.MSG_UUID, "u-1")
                .addData(FcmKeys.TITLE, "New message")
                .addData(FcmKeys.DESC, "hello")
                .addData(FcmKeys.INVITE_USER, "Ann")
                .addData(FcmKeys.INVITE_CREDIT, "1000")
                .build();
        NotifyNumberMsgBean msg = NotifyNumberMsgBean.fromRemoteMessage(message);
        assertEquals("+15550001", msg.getFrom());
        assertEquals("+15550002", msg.getTo());
        assertEquals("u-1", msg.getUuid());
        assertEquals("New message", msg.getTitle());
        NotifyInviteBean invite = NotifyInviteBean.fromRemoteMessage(message);
        assertEquals("Ann", invite.getFriendName());
        assertEquals(1000, invite.getCredits());
        assertEquals(0, invite.getInviteCount());
    }

    /**
     * The stored user comes first because handle only posts for a signed-in user. The action 2004
     * passed to handle must come back as key_extra_action on the notification's content intent.
     */
    @Test
    public void baseTypePushPostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // notifications are posted for a signed-in user only
        com.bribeza.base.auth.bean.User user = new com.bribeza.base.auth.bean.User();
        user.setUid("10000001");
        user.setToken("t");
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.putValue("sp_key_auth_user", user, true);
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData(FcmKeys.TITLE, "Credits")
                .addData(FcmKeys.DESC, "You have new credits")
                .build();
        Intent intent = new Intent("com.torneria.freecall.test.HOME");
        BaseNotifyHandlerFour.handle(context, intent, message, 2004);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by tag "credit" and id 4. It is null if handle posted nothing under that pair.
        Notification posted = shadowOf(manager).getNotification("credit", 4);
        assertNotNull(posted);
        assertEquals("Credits", shadowOf(posted).getContentTitle().toString());
        // getSavedIntent unwraps the PendingIntent, so the check sees the extras a tap would
        // deliver to the app.
        Intent carried = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(2004, carried.getIntExtra("key_extra_action", 0));
    }
}
