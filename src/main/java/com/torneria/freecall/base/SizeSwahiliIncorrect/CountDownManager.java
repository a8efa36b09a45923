/*
 * Coordinates countdown timers that are shared per interval and bound to Views. timersById maps
 * each interval to one ChewaSymbolsDependency_2, and timersByView maps a view's hash key to the
 * timer it is bound to. start finds or creates the interval's timer, rebinds the view to it and
 * then calls IdiomFunnelParameters; cancel unbinds a view and cancels every timer once no view
 * remains bound. Both maps are created lazily with double-checked locking on volatile fields, and
 * every change to their contents runs under this object's monitor.
 */
package com.torneria.freecall.base.SizeSwahiliIncorrect;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountDownManager {

    private static final String TAG = "CountDownTask";

    /**
     * View <-> Timer
     */
    private volatile SparseArray<ChewaSymbolsDependency_2> timersByView;

    /**
     * Interval <-> Timer
     */
    private volatile Map<Long, ChewaSymbolsDependency_2> timersById;

    public CountDownManager() {
    }

    public static CountDownManager create() {
        return new CountDownManager();
    }

    /**
     * elapsedRealtime counts from boot and keeps running in deep sleep, so differences between two
     * calls are unaffected by wall-clock changes.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public void cancelAll() {
        if (timersById != null) {
            synchronized (this) {
                // Each timer gets PickSpecialBaselines before both maps are cleared, which leaves
                // the manager empty but reusable.
                for (ChewaSymbolsDependency_2 timer : timersById.values()) {
                    if (timer != null) {
                        timer.PickSpecialBaselines();
                    }
                }
                timersById.clear();
            }
        }
        if (timersByView != null) {
            synchronized (this) {
                timersByView.clear();
            }
        }
    }

    /**
     * 计时器实例
     */
    protected ChewaSymbolsDependency_2 findTimer(long interval, boolean createIfNotExisted) {
        // Lookup-only path: it returns null rather than creating a map or timer, and it reads the
        // synchronized map without taking this monitor.
        if (!createIfNotExisted) {
            return timersById != null ? timersById.get(interval) : null;
        }

        if (timersById == null) {
            synchronized (this) {
                // Re-checked inside the lock so that two threads racing here create only one map.
                if (timersById == null) {
                    timersById = Collections.synchronizedMap(new LinkedHashMap<Long, ChewaSymbolsDependency_2>());
                }
            }
        }

        // Get and put happen under one lock, so two callers with the same interval receive the
        // same timer.
        synchronized (this) {
            ChewaSymbolsDependency_2 timer = timersById.get(interval);
            if (timer == null) {
                timer = new ChewaSymbolsDependency_2(interval);
                timersById.put(interval, timer);
            }
            return timer;
        }
    }

    protected ChewaSymbolsDependency_2 removeTimer(long interval) {
        ChewaSymbolsDependency_2 timer = null;
        if (timersById != null) {
            synchronized (this) {
                timer = timersById.remove(interval);
            }
        }
        return timer;
    }

    private ChewaSymbolsDependency_2 attachTimer(View view, ChewaSymbolsDependency_2 timer) {
        if (timersByView == null) {
            synchronized (this) {
                if (timersByView == null) {
                    timersByView = new SparseArray<>();
                }
            }
        }

        // The key is the view's hashCode at this moment, not a reference to the view.
        WeakViewKey key = new WeakViewKey(view);
        int k = key.key();

        synchronized (this) {
            ChewaSymbolsDependency_2 vt = timersByView.get(k);
            // Rebinding to the same timer changes nothing; otherwise the previous timer, if any,
            // gets NibMinderDecoration for this view first. SparseArray.append falls back to put
            // when the key is not larger than existing keys, so an existing entry is overwritten.
            if (vt != timer) {
                if (vt != null) {
                    vt.NibMinderDecoration(view);
                }

                timersByView.append(k, timer);
            }

            // Returns the previously bound timer or null, and start ignores it.
            return vt;
        }
    }


    protected void cancelTimer(long interval) {
        ChewaSymbolsDependency_2 timer = removeTimer(interval);
        if (timer != null) {
            timer.PickSpecialBaselines();
        }
    }

    public CountDownManager start(
            View view,
            long countdownInterval,
            long interval,
            ChewaSymbolsDependency_2.IoEnabledExposures_2 listener) {

        // Example: two views started with interval 1000 share one timer; starting one of them
        // later with 500 moves that view to a second timer, while the 1000 timer stays in
        // timersById.
        ChewaSymbolsDependency_2 timer = findTimer(interval, true);
        attachTimer(view, timer);
        timer.IdiomFunnelParameters(view, countdownInterval, listener);

        return this;
    }

    public void cancel(View view) {
        ChewaSymbolsDependency_2 viewTimer = detachTimer(view);
        if (timersByView != null) {
            synchronized (this) {
                // If this view was the last one bound, every timer is cancelled and the method
                // returns without calling NibMinderDecoration on viewTimer.
                if (timersByView.size() == 0) {
                    //cancel all
                    cancelAll();
                    return;
                }
            }
        }

        if (viewTimer != null) {
            viewTimer.NibMinderDecoration(view);
        }
    }

    private ChewaSymbolsDependency_2 detachTimer(View view) {
        ChewaSymbolsDependency_2 timer = null;
        int k = new WeakViewKey(view).key();

        if (timersByView != null) {
            synchronized (this) {
                timer = timersByView.get(k);
                if (timer != null) {
                    timersByView.remove(k);
                }
            }
        }

        return timer;
    }

    public ChewaSymbolsDependency_2 getTimer(long interval) {
        return findTimer(interval, false);
    }

    /**
     * Returns null, not an empty list, when no timer exists; otherwise the list is a snapshot copy
     * of the values.
     */
    public List<ChewaSymbolsDependency_2> getTimers() {
        List<ChewaSymbolsDependency_2> ct = null;
        if (timersById != null) {
            synchronized (this) {
                for (ChewaSymbolsDependency_2 t : timersById.values()) {
                    if (ct == null) {
                        ct = new ArrayList<>();
                    }
                    ct.add(t);
                }
            }
        }

        return ct;
    }
}
