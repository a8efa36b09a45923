package com.torneria.freecall.call.vm;

/**
 * Invoked synchronously on the thread calling DialPadManager.notifyVisibilityChanged.
 */
public interface DialPadVisibilityListener {
    /**
     * Listener on visibility change on the call number panel.
     * @param visible visible or not.
     */
    void onVisibilityChanged(boolean visible);
}
