/*
 * Posts a high-priority, vibrating notification about a disconnected VPN connection; tapping it
 * brings the app's activity to the front. The builder's priority, defaults and vibration apply
 * before Android O. On O and later the "disconnect-vpn-channel" channel supplies those settings,
 * and the channel is created only when it is missing. The notification uses id 1, the same id as
 * ChewaSymbolsDependency_2, so each replaces the other.
 */
package com.github.shadowsocks.bg.service.ChewaSymbolsDependency

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.github.shadowsocks.PickSpecialBaselines_2
import com.github.shadowsocks.core.R

object KiloTaggingCoalescing_2 {
    /**
     * This string is both the channel id and the channel name users see.
     */
    private const val NOTIFICATION_CHANNEL = "disconnect-vpn-channel"
    fun showDisconnectNotification(service: Service) {
        val message = service.getString(R.string.notification_disconnect_vpn_connection_content, service.getString(R.string.app_name_str))
        val title = service.getString(R.string.notification_disconnect_vpn_connection_title)

        val intent = Intent().apply {
            action = PickSpecialBaselines_2.IoEnabledExposures()
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        val pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL).apply {
            color = ContextCompat.getColor(service, PickSpecialBaselines_2.DestGatherRecovery())
            setContentIntent(pendingIntent)
            setSmallIcon(PickSpecialBaselines_2.SizeSwahiliIncorrect())
            setLargeIcon(BitmapFactory.decodeResource(service.resources, PickSpecialBaselines_2.KiloTaggingCoalescing()))
            setAutoCancel(false)
            setOngoing(true)
            setContentTitle(title)
            setContentText(message)
            setDefaults(Notification.DEFAULT_ALL)
            // The pattern lists millisecond durations, alternating wait and vibrate and starting
            // with a 100 ms wait.
            setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            priority = NotificationCompat.PRIORITY_HIGH
        }

        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An app cannot change a channel's importance or vibration after creating it, so edits
            // to this block reach only devices where the channel does not exist yet.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL) == null) {
                val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_HIGH).apply {
                    enableVibration(true)
                    setShowBadge(false)
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        try {
            // A failure here is printed and swallowed, so the caller never learns the notification
            // was not shown.
            notificationManager.notify(1, builder.build())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
