/*
 * Process-wide single instance that forwards a server-list response to every registered listener;
 * callers add and remove listeners, and notifyListeners calls each listener on the caller's
 * thread.
 */
package com.torneria.freecall.vpn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *   节点数据 通知监听
 */
public class YardsWrittenOverhang {

    public interface Listener {
        void onResponse(ThemeGatewayGaussian response);
    }

    /**
     * The holder class idiom creates INSTANCE once, on the first call, through JVM class
     * initialization.
     */
    public static YardsWrittenOverhang getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * CopyOnWriteArrayList makes each loop in notifyListeners walk a snapshot, so a listener may
     * add or remove listeners during a notification without a ConcurrentModificationException.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void notifyListeners(ThemeGatewayGaussian response) {
        for (Listener listener : listeners) {
            listener.onResponse(response);
        }
    }

    public void addListener(Listener listener) {
        // Duplicates are not checked; a listener added twice is notified twice.
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        // Removes only the first matching entry; an absent listener is ignored.
        listeners.remove(listener);
    }

    private static class SingletonHolder {
        private static final YardsWrittenOverhang INSTANCE = new YardsWrittenOverhang();
    }

    private YardsWrittenOverhang() {}
}
