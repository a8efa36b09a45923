/*
 * Callback for the boolean flag broadcast by CallEventDispatcher.notifyStateChanged.
 */
package com.torneria.freecall.call.viewmodel;

public interface CallFlagListener {
    void onFlagChanged(boolean show);
}
