/*
 * Process-wide broadcaster for call-state changes: listeners register and unregister, and
 * notifyCallState hands the SipCall to every listener registered at that moment, synchronously on
 * the caller's thread.
 */
package com.torneria.freecall.core.vm;

import androidx.annotation.NonNull;

import com.torneria.freecall.core.utils.SipCall;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallStateManager {

    /**
     * Copy-on-write list, so a broadcast iterates a snapshot and adding or removing a listener
     * during it never throws.
     */
    private List<CallStateListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees a single instance.
     */
    private static class SingletonHolder {
        private static final CallStateManager INSTANCE = new CallStateManager();
    }

    public static CallStateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CallStateManager() {

    }

    public void notifyCallState(SipCall call){
        for (CallStateListener listener : mListeners) {
            listener.onCallStateChanged(call);
        }
    }

    /**
     * Duplicates are not filtered; a listener added twice is notified twice and needs two
     * removals.
     */
    public void addListener(@NonNull CallStateListener listener){
        mListeners.add(listener);
    }

    public void removeListener(@NonNull CallStateListener listener){
        mListeners.remove(listener);
    }

}
