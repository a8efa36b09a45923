package com.torneria.freecall.call.viewmodel;

/**
 * Receives each of the three events CallStatusDispatcher broadcasts.
 */
public interface CallStatusListener {
    void onConnectedChanged(boolean connected);

    void onMessage(String msg);

    void onFlagChanged(boolean show);
}
