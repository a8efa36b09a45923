/*
 * Process-wide broadcaster that passes each review action to every registered listener, in
 * registration order.
 */
package com.torneria.freecall.call.result.vm;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReviewCardManager {
    private List<ReviewCardListener> listeners;


    public void removeListener(@NonNull ReviewCardListener listener) {
        listeners.remove(listener);
    }

    public static ReviewCardManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void notifyReviewAction(String action) {
        for (ReviewCardListener listener : listeners) {
            listener.onReviewAction(action);
        }
    }

    public void addListener(@NonNull ReviewCardListener listener) {
        listeners.add(listener);
    }

    private static class InstanceHolder {
        private static final ReviewCardManager INSTANCE = new ReviewCardManager();
    }

    private ReviewCardManager() {
        // Iteration runs over a snapshot, so a listener may add or remove listeners during
        // notifyReviewAction without an exception. The change takes effect from the next notify.
        listeners = new CopyOnWriteArrayList<>();
    }
}
