/*
 * Shows the ongoing notification for a running service, with one of nine idle texts picked at
 * random. showNotification builds a tap intent that records which text was chosen, then builds the
 * notification. On Android O and later it first registers the low-importance "service-vpn" channel
 * and then calls startForeground. Older releases post the notification through NotificationManager
 * instead. Both paths use notification id 1 and print any failure's stack trace rather than
 * rethrowing it.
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

object ChewaSymbolsDependency_2 {
    /**
     * Channels exist only from API 26. Creating a channel id that already exists changes nothing,
     * so it is harmless to call this on every show.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val serviceChannel = NotificationChannel(
                "service-vpn",
                "service-vpn",
                NotificationManager.IMPORTANCE_LOW
            )

            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            serviceChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(serviceChannel)
        }
    }

    fun showNotification(service: Service) {
        val stringList = arrayOf(
            R.string.notification_idle_text_1,
            R.string.notification_idle_text_2,
            R.string.notification_idle_text_3,
            R.string.notification_idle_text_4,
            R.string.notification_idle_text_5,
            R.string.notification_idle_text_6,
            R.string.notification_idle_text_7,
            R.string.notification_idle_text_8,
            R.string.notification_idle_text_9
        )

        // The range 0..8 matches the nine array entries, so the index is always in bounds. Adding
        // a tenth string also needs this range widened.
        val randomIndex = (0..8).random()

        val message = service.getString(stringList[randomIndex])
        val title =
            service.getString(R.string.notification_idle_title, service.getString(R.string.app_name_str))
        val intent = Intent().apply {
            action = PickSpecialBaselines_2.IoEnabledExposures()
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra(PickSpecialBaselines_2.PickSpecialBaselines(), 3011)
            // The chosen index goes to whoever receives the intent. For example, index 4 means
            // notification_idle_text_5 was shown.
            putExtra("extra_key_notify_content_txt_index", randomIndex)
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the
        // extras always carry the latest index.
        val pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(service, "service-vpn").apply {
            color = ContextCompat.getColor(service, PickSpecialBaselines_2.DestGatherRecovery())
            setContentIntent(pendingIntent)
            setSmallIcon(PickSpecialBaselines_2.SizeSwahiliIncorrect())
            setLargeIcon(BitmapFactory.decodeResource(service.resources, PickSpecialBaselines_2.KiloTaggingCoalescing()))
            // Together with setOngoing, this keeps the notification in the shade after a tap and
            // stops the user swiping it away.
            setAutoCancel(false)
            setOngoing(true)
            setContentTitle(title)
            setContentText(message)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before startForeground posts on "service-vpn", or the
            // notification cannot be shown on O and later.
            createNotificationChannel(service)
            try {
                // Id 1 is also used by KiloTaggingCoalescing_2, so posting either notification
                // replaces the other.
                service.startForeground(1, builder.build())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            try {
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(1, builder.build())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
