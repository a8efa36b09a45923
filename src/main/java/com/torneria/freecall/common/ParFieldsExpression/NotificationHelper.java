/*
 * Posts Android notifications for missed calls, credits, invite successes and generic messages,
 * gated by per-type enable flags kept in StorageFacade under "sp_key_notify_<type>". The credit,
 * invite and generic show methods check their flag first; all four then hand off to
 * postNotification. postNotification builds a channel-based notification on Android O and later,
 * or a NotificationCompat one below it, and posts it under the tag "credit".
 * cancelCreditNotification removes id 2 under that same tag, so it must stay in step with
 * showCreditNotification.
 */
package com.torneria.freecall.common.ParFieldsExpression;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torneria.freecall.common.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.auth.BaseAuthManager;

public class NotificationHelper {

    /**
     * Stores the flag under "sp_key_notify_" plus the type, e.g. type 2 gives "sp_key_notify_2",
     * which is the key isNotifyEnabled reads back.
     */
    public static void setNotifyEnabled(int notifyType, boolean status) {
        StorageFacade.put("sp_key_notify_" + notifyType, status);
    }

    public static boolean isNotifyEnabled(Context context, int notifyType) {
        if (BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing() == null) {//未登录态下直接返回false
            return false;
        }
        // A type whose flag was never written reads as true, so notifications stay on until a type
        // is explicitly disabled.
        return StorageFacade.getBoolean("sp_key_notify_" + notifyType, true);
    }

    public static void showMissedCallNotification(
        Context context,
        Intent intent,
        int notifyId,
        String callNumber) {
        // No enable flag is consulted here, and the caller's number becomes the notification
        // title.
        String content= context.getString(R.string.second_number_missed_call);
        postNotification(context, intent, notifyId, callNumber, content);
    }


    public static void showCreditNotification(Context context, Intent intent) {
        if (!isNotifyEnabled(context, 2)) {
            return;
        }
        // CLEAR_TOP closes any activities above an existing instance of the target when the
        // notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_extra_action", 2004);
        String content = context.getResources().getString(R.string.credit_notify_desc);
        // Uses notify id 2 as both the PendingIntent request code and the notification id, which
        // is the pair cancelCreditNotification removes.
        postNotification(context, intent, 2, context.getResources().getString(R.string.credit_notify_title), content);
    }

    public static void cancelCreditNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Tag and id must match what postNotification and showCreditNotification use ("credit",
        // 2), or nothing is removed.
        notificationManager.cancel("credit", 2);
    }

    public static void showInviteSuccessNotification(Context context, Intent intent, String displayName, int inviteTotalCount, int credit, int notifyId) {
        // Checks type 1, a separate flag from the credit (2) and generic (3) types.
        if (!isNotifyEnabled(context, 0b1)) {
            return;
        }
        // The format string receives displayName and the credit amount as a string.
        String content = context.getResources().getString(R.string.invite_notify_successful_desc, displayName, String.valueOf(credit));
        postNotification(context, intent, notifyId, context.getResources().getString(R.string.notify_invite_successful_title), content);
    }

    public static void showNotification(final Context context, final Intent intent, int notifyId, String title, String content) {
        // Generic notifications share the type 3 flag, whatever their title.
        if (!isNotifyEnabled(context, 0b11)) {
            return;
        }
        postNotification(context, intent, notifyId, title, content);
    }

    public static void postNotification(Context context, Intent intent, int notifyId, String title, String content) {
        try {
            // Using notifyId as the request code keeps each id's PendingIntent distinct, and
            // FLAG_CANCEL_CURRENT replaces an earlier one with the same code so new extras take
            // effect.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Only the pre-O branch applies this sound; on O and later the channel controls sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Resources resources = context.getResources();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Importance 2 is IMPORTANCE_LOW, and re-creating a channel with an existing id
                // does not change its importance, so calling this on every post is harmless.
                notificationManager.createNotificationChannel(new NotificationChannel(NotifyConstants.CHANNEL_ID,
                    NotifyConstants.CHANNEL_NAME, 2));
                // The builder starts with an empty channel id, which setChannelId then replaces
                // with CHANNEL_ID.
                Notification.Builder builder = new Notification.Builder(context, NotifyDefaults.DEFAULT_EMPTY);
                notification = builder.setChannelId(NotifyConstants.CHANNEL_ID).setSmallIcon(R.mipmap.ic_small_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new Notification.BigTextStyle()
                        .bigText(content)
                    )
                    .setColor(resources.getColor(R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentIntent(pendingIntent)
                    .build();
            } else {
                // Below O there is no channel, so sound, priority 0 (default) and light defaults
                // are set on the notification itself.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyDefaults.DEFAULT_EMPTY);
                notification = builder.setSmallIcon(R.mipmap.ic_small_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(content)
                    )
                    .setColor(resources.getColor(R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(0)
                    .setOngoing(false)
                    .setContentIntent(pendingIntent)
                    .setDefaults(NotifyConstants.DEFAULTS_LIGHTS)
                    .build();
                // Plain assignment replaces every flag bit set by build() with FLAG_AUTO_CANCEL
                // alone.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // A notification is identified by tag plus id, so posting again with the same notifyId
            // replaces the shown one.
            notificationManager.notify("credit", notifyId, notification);
        } catch (Throwable throwable) {
            // Any failure, including a null NotificationManager, is printed and swallowed, so
            // nothing is posted and the caller is not told.
            throwable.printStackTrace();
        }
    }
}
