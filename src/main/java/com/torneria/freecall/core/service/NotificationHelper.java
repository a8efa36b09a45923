package com.torneria.freecall.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torneria.freecall.core.PickSpecialBaselines.NotificationConstants;
import com.torneria.freecall.core.R;

public class NotificationHelper {

    private static NotificationCompat.Builder notificationBuilder;

    public static void showNotification(Service service) {
        Intent bootIntent = new Intent();
        bootIntent.setAction("com.torneria.freecall.launch_torneria");
        bootIntent.putExtra("key_extra_action", 1999);
        PendingIntent operation = PendingIntent.getActivity(service, 0,
                bootIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                createNotificationChannel(service);
                notificationBuilder = new NotificationCompat.Builder(service, NotificationConstants.CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher))
                        .setColor(service.getResources().getColor(R.color.colorPrimary))
                        .setOngoing(true)  //实现常驻
                        .setAutoCancel(false) //点击后是否应在点击时自动取消 notification
                        .setContentTitle(service.getResources().getString(R.string.service_notification_title))
                        .setContentText(service.getResources().getString(R.string.service_notification_content))
                        .setContentIntent(operation);
                Notification notification = notificationBuilder.build();
                service.startForeground(NotificationConstants.NOTIFICATION_ID, notification);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                NotificationManager notificationManager = (NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new NotificationCompat.Builder(service, NotificationConstants.CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_small_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher))
                        .setColor(service.getResources().getColor(R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setOngoing(true)  //实现常驻
                        .setAutoCancel(false) //点击后是否应在点击时自动取消 notification
                        .setContentTitle(service.getResources().getString(R.string.service_notification_title))
                        .setContentText(service.getResources().getString(R.string.service_notification_content))
                        .setContentIntent(operation)
                        .build();
                notificationManager.notify(NotificationConstants.NOTIFICATION_ID, notification);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(NotificationConstants.CHANNEL_ID,
                    NotificationConstants.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
