package com.github.shadowsocks.viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.bribeza.base.app.BaseApplication;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.bg.BaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one connection to the VPN service that the view models share: bound while any callback is registered,
 * it passes the service's reports on to every registered ServiceCallback.
 */
public class ServiceConnection implements ShadowsocksConnection.Callback {

    private static final ServiceConnection INSTANCE = new ServiceConnection();

    private final List<ServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ShadowsocksConnection connection = new ShadowsocksConnection(new Handler(Looper.getMainLooper()), true);

    private ServiceConnection() {
    }

    public static ServiceConnection getInstance() {
        return INSTANCE;
    }

    /** Adds the callback; the first one binds to the service. */
    public synchronized void register(ServiceCallback callback) {
        callbacks.add(callback);
        if (callbacks.size() == 1) {
            connection.connect(BaseApplication.getAppContext(), this);
        }
    }

    /** Removes the callback; the last one unbinds. */
    public synchronized void unregister(ServiceCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty()) {
            connection.disconnect(BaseApplication.getAppContext());
        }
    }

    @Override
    public void stateChanged(BaseService.State state, String profileName, String msg) {
        for (ServiceCallback callback : callbacks) {
            callback.onStateChanged(state, profileName, msg);
        }
    }

    @Override
    public void onServiceConnected() {
        for (ServiceCallback callback : callbacks) {
            callback.onStarted();
        }
    }

    @Override
    public void onServiceDisconnected() {
        for (ServiceCallback callback : callbacks) {
            callback.onStopped();
        }
    }
}
