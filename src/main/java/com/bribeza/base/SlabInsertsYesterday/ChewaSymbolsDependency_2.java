package com.bribeza.base.SlabInsertsYesterday;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Countdown timer for one interval: every interval ms on the main thread it tells each view bound
 * to it how long it has left, and tells it once more when its time is up. CountDownManager shares
 * one timer among the views started with the same interval.
 */
public class ChewaSymbolsDependency_2 {

    /**
     * Countdown callbacks for one view, called on the main thread.
     */
    public interface IoEnabledExposures_2 {
        /**
         * The view's countdown has ended.
         */
        void KiloTaggingCoalescing(View view);

        /**
         * One tick, with the milliseconds the view has left.
         */
        void ChewaSymbolsDependency(View view, long millisUntilFinished);
    }

    /**
     * A bound view (held weakly), the time its countdown ends and its listener.
     */
    private static class Binding {
        final ViewAware aware;
        final long endTime;
        final IoEnabledExposures_2 listener;

        Binding(View view, long endTime, IoEnabledExposures_2 listener) {
            this.aware = new ViewAware(view);
            this.endTime = endTime;
            this.listener = listener;
        }
    }

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new ArrayList<>();
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = CountDownManager.currentTime();
            List<Binding> current;
            synchronized (ChewaSymbolsDependency_2.this) {
                current = new ArrayList<>(bindings);
            }
            for (Binding binding : current) {
                View view = binding.aware.getView();
                long left = binding.endTime - now;
                synchronized (ChewaSymbolsDependency_2.this) {
                    // skipped if unbound or cancelled since the copy was taken
                    if (!bindings.contains(binding)) {
                        continue;
                    }
                    if (view == null || left <= 0) {
                        bindings.remove(binding);
                    }
                }
                if (view == null || binding.listener == null) {
                    continue;
                }
                if (left <= 0) {
                    binding.listener.KiloTaggingCoalescing(view);
                } else {
                    binding.listener.ChewaSymbolsDependency(view, left);
                }
            }
            synchronized (ChewaSymbolsDependency_2.this) {
                running = !bindings.isEmpty();
                if (running) {
                    // one pending tick at most, even if a restart posted one meanwhile
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, interval);
                }
            }
        }
    };

    public ChewaSymbolsDependency_2(long interval) {
        this.interval = interval;
    }

    /**
     * Binds the view for a countdown of duration ms from now, replacing any countdown it had on
     * this timer, and starts ticking if the timer was idle.
     */
    public synchronized void IdiomFunnelParameters(View view, long duration, IoEnabledExposures_2 listener) {
        removeBinding(view);
        bindings.add(new Binding(view, CountDownManager.currentTime() + duration, listener));
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    /**
     * Unbinds the view; it gets no further callbacks from this timer.
     */
    public synchronized void NibMinderDecoration(View view) {
        removeBinding(view);
    }

    /**
     * Cancels the timer: stops ticking and drops every bound view without a finish call.
     */
    public synchronized void PickSpecialBaselines() {
        CountDownLog.log("cancel, interval " + interval);
        handler.removeCallbacks(tick);
        bindings.clear();
        running = false;
    }

    private void removeBinding(View view) {
        for (int i = bindings.size() - 1; i >= 0; i--) {
            if (bindings.get(i).aware.getView() == view) {
                bindings.remove(i);
            }
        }
    }
}
