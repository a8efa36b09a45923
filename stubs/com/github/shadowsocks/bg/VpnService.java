/*
 * Stand-in for the shadowsocks core's VPN service, which runs a native tunnel and is not served: a plain Service
 * that goes through the states for the stored profile (Connecting, Connected; Stopping, Stopped) and shows the
 * project's connected and disconnected notifications. No tunnel.
 */
package com.github.shadowsocks.bg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.github.shadowsocks.bg.service.ChewaSymbolsDependency.ChewaSymbolsDependency_2;
import com.github.shadowsocks.bg.service.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.preference.DataStore;

/** The VPN service: started by Core for the profile whose id DataStore holds. */
public class VpnService extends Service {

    /** Intent action that stops the service. */
    public static final String ACTION_STOP = "com.github.shadowsocks.action.STOP";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stop();
            stopSelf();
            return START_NOT_STICKY;
        }
        Profile profile = ProfileManager.getProfile(DataStore.INSTANCE.getProfileId());
        if (profile == null) {
            BaseService.changeState(BaseService.State.Stopped, "", "no profile");
            stopSelf();
            return START_NOT_STICKY;
        }
        final String name = profile.getName();
        BaseService.changeState(BaseService.State.Connecting, name, null);
        handler.post(() -> {
            if (BaseService.getState() == BaseService.State.Connecting) {
                ChewaSymbolsDependency_2.INSTANCE.showNotification(this);
                BaseService.changeState(BaseService.State.Connected, name, null);
            }
        });
        return START_STICKY;
    }

    private void stop() {
        if (!BaseService.getState().getCanStop()) {
            return;
        }
        String name = BaseService.getProfileName();
        BaseService.changeState(BaseService.State.Stopping, name, null);
        stopForeground(true);
        KiloTaggingCoalescing_2.INSTANCE.showDisconnectNotification(this);
        BaseService.changeState(BaseService.State.Stopped, name, null);
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
