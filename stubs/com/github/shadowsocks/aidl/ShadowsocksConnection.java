/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.aidl.ShadowsocksConnection), which binds to the native
 * VPN service over AIDL and is not served: the called members only. Binds in-process to BaseService and reports
 * each state change to its callback on the given handler.
 */
package com.github.shadowsocks.aidl;

import android.content.Context;
import android.os.Handler;

import com.github.shadowsocks.bg.BaseService;

/** A connection to the VPN service that reports its state to one callback. */
public class ShadowsocksConnection {

    /** What a connection reports. */
    public interface Callback {
        void stateChanged(BaseService.State state, String profileName, String msg);

        void onServiceConnected();

        void onServiceDisconnected();
    }

    private final Handler handler;
    private final boolean listenForDeath;
    private Callback callback;
    private boolean connected;

    /**
     * @param handler        callbacks run on it
     * @param listenForDeath kept for the callers; an in-process service does not die apart from the app
     */
    public ShadowsocksConnection(Handler handler, boolean listenForDeath) {
        this.handler = handler;
        this.listenForDeath = listenForDeath;
    }

    /** Binds and reports the current state at once. A null callback binds without reports. */
    public void connect(Context context, Callback callback) {
        if (connected) {
            return;
        }
        connected = true;
        this.callback = callback;
        BaseService.bind(this);
        final BaseService.State state = BaseService.getState();
        final String name = BaseService.getProfileName();
        handler.post(() -> {
            Callback cb = this.callback;
            if (cb != null) {
                cb.onServiceConnected();
                cb.stateChanged(state, name, null);
            }
        });
    }

    public void disconnect(Context context) {
        if (!connected) {
            return;
        }
        connected = false;
        BaseService.unbind(this);
        final Callback cb = callback;
        callback = null;
        if (cb != null) {
            handler.post(cb::onServiceDisconnected);
        }
    }

    /** How often the service should report traffic, 0 for never. The stand-in has no traffic to report. */
    private long bandwidthTimeout;

    public void setBandwidthTimeout(long timeout) {
        this.bandwidthTimeout = timeout;
    }

    /** Called by BaseService on each state change. */
    public void dispatchState(BaseService.State state, String profileName, String msg) {
        handler.post(() -> {
            Callback cb = callback;
            if (cb != null) {
                cb.stateChanged(state, profileName, msg);
            }
        });
    }
}
