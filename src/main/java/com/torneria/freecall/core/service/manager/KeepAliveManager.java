package com.torneria.freecall.core.service.manager;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts the resident service that keeps the app's process alive (HomeActivity calls it at start).
 */
public final class KeepAliveManager {
    public static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private KeepAliveManager() {
    }

    public void startKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        ContextCompat.startForegroundService(context, intent);
    }
}
