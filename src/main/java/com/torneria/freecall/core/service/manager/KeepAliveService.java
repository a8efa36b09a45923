package com.torneria.freecall.core.service.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torneria.freecall.core.service.NotificationHelper;

/**
 * The resident service started by KeepAliveManager: it shows the ongoing notification and asks
 * to be restarted when killed.
 */
public class KeepAliveService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.showNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
