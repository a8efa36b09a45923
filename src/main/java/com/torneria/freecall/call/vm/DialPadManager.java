/*
 * Relays two kinds of dial pad events, visibility changes and (Country, number) updates, from the
 * code that calls the notify methods to every listener in the matching list. The shared instance
 * comes from getInstance and is created lazily by the holder class on its first call.
 * DialPadVisibilityVM registers one listener of each kind there and removes both when it is
 * cleared. The two lists are independent, so a visibility listener never receives number updates,
 * and the reverse.
 */
package com.torneria.freecall.call.vm;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DialPadManager {

    /** All of the listeners on the visibility of the call number panel. */
    private List<DialPadVisibilityListener> visibilityListeners;

    /** All of the listeners on the dial number change on the panel. */
    private List<ResultListener<Pair<Country, String>>> numberChangeListeners;

    public DialPadManager() {
        // Copy-on-write lists let the notify loops run over a snapshot. Listeners added or removed
        // mid-dispatch cause no exception and only affect the next notify.
        visibilityListeners = new CopyOnWriteArrayList<>();
        numberChangeListeners = new CopyOnWriteArrayList<>();
    }

    public static DialPadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addVisibilityListener(@NonNull DialPadVisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeNumberChangeListener(
            @NonNull ResultListener<Pair<Country, String>> listener) {
        numberChangeListeners.remove(listener);
    }

    public void addNumberChangeListener(
            @NonNull ResultListener<Pair<Country, String>> listener) {
        numberChangeListeners.add(listener);
    }

    public void notifyNumberChanged(Pair<Country, String> dialNumberInfo) {
        for (ResultListener<Pair<Country, String>> listener : numberChangeListeners) {
            // Every listener receives the same Pair object, in registration order.
            listener.KiloTaggingCoalescing(dialNumberInfo);
        }
    }

    public void notifyVisibilityChanged(boolean visible) {
        for (DialPadVisibilityListener listener : visibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
    }

    public void removeVisibilityListener(@NonNull DialPadVisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    private static class InstanceHolder {
        private static final DialPadManager INSTANCE = new DialPadManager();
    }
}
