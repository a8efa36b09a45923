/*
 * A single lazily created instance, reached through getInstance, fans content, delete and clear
 * events out to the registered NumberEditListeners in registration order. While a NumberEditVM is
 * registered, its listener uses setValue, so every notify method must then be called on the main
 * thread.
 */
package com.torneria.freecall.call.vm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description: Dispatches number edit events on the panel to the registered listeners.
 */

public class NumberEditManager {
    /** Listeners on number changes. */
    private List<NumberEditListener> listeners;

    public static NumberEditManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void removeListener(@NonNull NumberEditListener listener) {
        listeners.remove(listener);
    }

    public void notifyContentChanged(String number) {
        for (NumberEditListener listener : listeners) {
            listener.onContentChanged(number);
        }
    }

    public void addListener(@NonNull NumberEditListener listener) {
        // Adding the same listener twice makes it receive every event twice. A single remove drops
        // only one of the two entries.
        listeners.add(listener);
    }

    public void notifyDelete(boolean lastDelete) {
        for (NumberEditListener listener : listeners) {
            listener.onDelete(lastDelete);
        }
    }


    public void notifyClear(boolean didClear) {
        for (NumberEditListener listener : listeners) {
            listener.onClear(didClear);
        }
    }

    private static class InstanceHolder {
        private static final NumberEditManager INSTANCE = new NumberEditManager();
    }

    private NumberEditManager() {
        // Snapshot iteration lets listeners unregister during a notify. A listener removed
        // mid-dispatch still receives that event.
        listeners = new CopyOnWriteArrayList<>();
    }
}
