package com.torneria.freecall.secondnumber;

import java.util.ArrayList;
import java.util.List;

public class SecondNumberManager {

    /**
     * The holder class creates the single instance on the first getInstance call, and the JVM
     * initializes it only once.
     */
    private static class InstanceHolder {
        private static final SecondNumberManager INSTANCE = new SecondNumberManager();
    }

    public static SecondNumberManager getInstance() {
        return SecondNumberManager.InstanceHolder.INSTANCE;
    }


    public interface VisibilityListener {
        void onVisibilityChanged(boolean hasSecondNumber);
    }

    /**
     * The list is created on the first addListener call, so dispatching before any listener is
     * added does nothing.
     */
    private List<VisibilityListener> listeners;

    public void dispatchVisibility(boolean hasSecondNumber) {
        if (listeners == null) {
            return;
        }
        for (VisibilityListener listener : listeners) {
            listener.onVisibilityChanged(hasSecondNumber);
        }
    }

    public void addListener(VisibilityListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }



}
