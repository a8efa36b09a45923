/*
 * Singleton fan-out for call status: connection state, text messages and a boolean flag. Each
 * event goes synchronously to every registered CallStatusListener in registration order.
 * CallStatusViewModel stays registered while it is alive.
 */
package com.torneria.freecall.call.viewmodel;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallStatusDispatcher {
    /**
     * Notify loops iterate a snapshot, so a listener removed during a notify still receives the
     * current event.
     */
    private List<CallStatusListener> listeners;

    /**
     * The private constructor leaves the holder's instance as the only one.
     */
    private CallStatusDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public static CallStatusDispatcher getInstance() {
        return StatusDispatcherHolder.INSTANCE;
    }

    public void addListener(@NonNull CallStatusListener listener) {
        listeners.add(listener);
    }

    public void notifyMessage(String msg) {
        for (CallStatusListener listener : listeners) {
            listener.onMessage(msg);
        }
    }

    public void notifyFlagChanged(boolean show) {
        for (CallStatusListener listener : listeners) {
            listener.onFlagChanged(show);
        }
    }

    public void notifyConnectedChanged(boolean connected) {
        for (CallStatusListener listener : listeners) {
            listener.onConnectedChanged(connected);
        }
    }

    public void removeListener(@NonNull CallStatusListener listener) {
        listeners.remove(listener);
    }

    private static class StatusDispatcherHolder {
        private static final CallStatusDispatcher INSTANCE = new CallStatusDispatcher();
    }
}
