/*
 * Keeps one shared list of AdEventListener instances and forwards ad-loaded events to each of them
 * in registration order. getInstance creates the manager lazily, addListener and removeListener
 * edit the list, and dispatchAdLoaded walks it.
 */
package com.telsavio.telsavio.mvvm;

import android.content.Context;

import com.telsavio.telsavio.listener.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class AdEventManager {

    private static AdEventManager instance;

    /**
     * Stays null until the first addListener call, so remove and dispatch treat null as an empty
     * list.
     */
    private List<AdEventListener> listeners;

    public static synchronized AdEventManager getInstance(){
        if (instance == null) {
            instance = new AdEventManager();
        }
        return instance;
    }

    private AdEventManager(){
        init();
    }

    private void init() {

    }

    public void addListener(AdEventListener loadListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // A duplicate, judged by equals, is ignored, so no listener is called twice for one event.
        if (listeners.contains(loadListener)) {
            return;
        }
        listeners.add(loadListener);
    }

    public void removeListener(AdEventListener loadListener) {
        if (listeners == null) {
            return;
        }

        if (!listeners.contains(loadListener)) {
            return;
        }

        listeners.remove(loadListener);
    }

    public void dispatchAdLoaded(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adObject, String adPlatformType, int priority) {
        if (listeners == null) {
            return;
        }
        // Only getInstance is synchronized. A listener that adds or removes listeners during
        // dispatch makes this loop throw ConcurrentModificationException.
        for(AdEventListener listener : listeners) {
            listener.IoEnabledExposures(context, adObject,adPlatformType, priority);
        }
    }
}
