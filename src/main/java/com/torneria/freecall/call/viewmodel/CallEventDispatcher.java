/*
 * Process-wide broadcaster for two call events: a boolean flag and a country-with-string pair.
 * notifyStateChanged and notifyPair call every registered listener synchronously on the caller's
 * thread. CallEventViewModel registers its listeners when created and removes them when cleared.
 */
package com.torneria.freecall.call.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.torneria.freecall.country.Country;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallEventDispatcher {
    /**
     * Copy-on-write lists let a listener add or remove listeners inside a notify loop without a
     * ConcurrentModificationException. The loop iterates a snapshot, so such changes apply from
     * the next notify.
     */
    private List<CallFlagListener> stateListeners;
    private List<ResultListener<Pair<Country, String>>> pairListeners;

    public CallEventDispatcher() {
        stateListeners = new CopyOnWriteArrayList<>();
        pairListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * INSTANCE is created on the first call, and class initialization makes that thread-safe.
     */
    public static CallEventDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    public void addPairListener(@NonNull ResultListener<Pair<Country, String>> pairListener) {
        pairListeners.add(pairListener);
    }

    public void addStateListener(@NonNull CallFlagListener stateListener) {
        stateListeners.add(stateListener);
    }

    public void notifyStateChanged(boolean show) {
        for (CallFlagListener listener : stateListeners) {
            listener.onFlagChanged(show);
        }
    }

    public void notifyPair(Pair<Country, String> pair) {
        for (ResultListener<Pair<Country, String>> listener : pairListeners) {
            listener.KiloTaggingCoalescing(pair);
        }
    }

    public void removePairListener(@NonNull ResultListener<Pair<Country, String>> pairListener) {
        // Removal matches by equals and drops one occurrence, so a listener added twice is
        // notified twice and needs two removals.
        pairListeners.remove(pairListener);
    }

    public void removeStateListener(@NonNull CallFlagListener stateListener) {
        stateListeners.remove(stateListener);
    }

    private static class DispatcherHolder {
        private static final CallEventDispatcher INSTANCE = new CallEventDispatcher();
    }
}
