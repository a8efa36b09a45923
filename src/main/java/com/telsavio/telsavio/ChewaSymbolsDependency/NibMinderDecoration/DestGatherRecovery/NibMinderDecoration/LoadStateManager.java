/*
 * Keeps a static map from ad unit id to LoadState that every caller shares. startLoading creates
 * or reuses an entry, marks it loading and attaches a callback. isLoading and isLoaded read one
 * entry and answer false for ids that were never started. notifyAllLoaded walks every entry, not
 * just one ad unit: it calls each attached callback with the same loaded object and marks the
 * entry loaded. resetStates clears the flags of all entries.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.NibMinderDecoration;

import android.content.Context;

import com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.listener.AdEventListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoadStateManager {

    /**
     * Stays null until the first startLoading, so every method that reads it checks for null
     * first.
     */
    public static HashMap<String, LoadState> states;


    public static void startLoading(String adUnitId, com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback listener) {

        if (states == null) {
            states = new HashMap<>();
        }

        // An existing entry is reused, so a second call for the same id replaces its callback, and
        // the earlier callback is never invoked.
        LoadState state = getState(adUnitId);
        if (state == null) {
            state = new LoadState();
            states.put(adUnitId, state);
        }

        // setLoaded 会清零加载时间，需在 setLoading 之前调用
        state.setLoaded(false);
        state.setLoading(true, System.currentTimeMillis());
        state.setLoadListener(listener);
    }

    public static boolean isLoading(String adUnitId) {
        LoadState state = getState(adUnitId);
        if (state == null) return false;
        return state.isLoading();
    }

    public static boolean isLoaded(String adUnitId) {

        LoadState state = getState(adUnitId);
        if (state == null) return false;
        return state.isLoaded();
    }


    public static void notifyAllLoaded(Context context,
                                       KiloTaggingCoalescing_2 object, String scenes, AdEventListener adLoadListener, String adCacheId
    ) {


        if (states == null) return;
        if (states.size() == 0) return;
        //通知全部监听者，广告加载成功

        Iterator<Map.Entry<String, LoadState>> iterator = states.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LoadState> entry = iterator.next();
            LoadState state = entry.getValue();

            com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.DestGatherRecovery.PendingLoadCallback loadListener = state.getLoadListener();
            if (loadListener != null) {
                // The callback runs before this entry's flags change, so inside it the entry still
                // shows the state set by startLoading. Starting a new ad unit id from inside the
                // callback adds a key during iteration, and the HashMap iterator then throws
                // ConcurrentModificationException. Restarting the entry being notified leaves the
                // map's shape unchanged, but its new callback is cleared just afterwards.
                loadListener.KiloTaggingCoalescing(context, object, scenes, adLoadListener, adCacheId);
            }

            state.setLoading(false, 0);
            state.setLoaded(true);


            // The entry stays, so isLoaded answers true for it; its listener is done and is cleared.
            state.setLoadListener(null);
        }
    }

    /**
     * Returns null both when the map does not exist yet and when the id has no entry.
     */
    private static LoadState getState(String adUnitId) {
        if (states == null) return null;

        if (states.containsKey(adUnitId)) {
            return states.get(adUnitId);
        }

        return null;
    }

    /**
     * Entries and their listeners are kept here; only the flags are cleared. Compare
     * notifyAllLoaded, which clears the listeners.
     */
    public static void resetStates() {
        if (states == null) return;
        if (states.size() == 0) return;

        Iterator<Map.Entry<String, LoadState>> iterator = states.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LoadState> entry = iterator.next();
            LoadState state = entry.getValue();

            // Afterwards isLoaded and isLoading both answer false, but any callbacks still
            // attached will fire on the next notifyAllLoaded.
            state.setLoading(false, 0);
            state.setLoaded(false);
        }
    }
}
