/*
 * Shares countdown holders between views by creating one holder per tick interval, reused by every
 * view that asks for it, and binding each view to its holder by view id. start finds or creates
 * the interval's holder, binds the view and hands the view, duration and handler to it. stop
 * unbinds the view, and once no view is left bound, it cancels and drops every holder. Both maps
 * are created lazily with double-checked locking, and all reads and writes to them happen under
 * the instance monitor.
 */
package com.bribeza.base.SlabInsertsYesterday;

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

    private static CountDownManager instance;

    /**
     * Holders keyed by interval, in insertion order, so getAllHolders lists them in creation
     * order; null until the first getHolder(interval, true).
     */
    private volatile Map<Long, ChewaSymbolsDependency_2> holdersByInterval;
    /**
     * Holder currently bound to each view, keyed by the id from ViewAware, so views that share an
     * id share one slot.
     */
    private volatile SparseArray<ChewaSymbolsDependency_2> holdersByViewId;

    public static long currentTime(){
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns h if it is already bound to the view's id. Otherwise any previous holder is told to
     * let go of the view through NibMinderDecoration, h takes over the slot, and the previous
     * holder or null is returned.
     */
    private ChewaSymbolsDependency_2 bindView(View view, ChewaSymbolsDependency_2 h){
        if (holdersByViewId == null){
            synchronized (this){
                if (holdersByViewId == null){
                    holdersByViewId = new SparseArray<>();
                }
            }
        }
        ViewAware aware = new ViewAware(view);
        int viewId = aware.getViewId();
        ChewaSymbolsDependency_2 bindH = null;
        synchronized (this){
            ChewaSymbolsDependency_2 current = holdersByViewId.get((viewId));
            if (current == h){
                bindH = current;
            } else {
                if (current != null){
                    current.NibMinderDecoration(view);
                }
                holdersByViewId.append(viewId, h);
                bindH = current;
            }
        }
        return bindH;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * Drops the view's binding and returns the holder it had, or null when nothing was bound or
     * the map was never created.
     */
    private ChewaSymbolsDependency_2 unbindView(View view){
        ViewAware aware = new ViewAware(view);
        int viewId = aware.getViewId();
        ChewaSymbolsDependency_2 bindH = null;
        if (holdersByViewId != null){
            synchronized (this){
                bindH = holdersByViewId.get(viewId);
                if (bindH != null){
                    holdersByViewId.remove(viewId);
                }
            }
        }
        return bindH;
    }

    /**
     * With create false this only looks up and gives null when absent. With create true, lookup
     * and insert share one lock, so two callers asking for the same interval get the same holder.
     */
    protected ChewaSymbolsDependency_2 getHolder(long interval, boolean create){
        ChewaSymbolsDependency_2 result = null;
        if (!create) {
            if (holdersByInterval != null) {
                result = holdersByInterval.get(interval);
            }
        } else {
            if (holdersByInterval == null) {
                synchronized (this) {
                    if (holdersByInterval == null) {
                        holdersByInterval = Collections.synchronizedMap(new LinkedHashMap<Long, ChewaSymbolsDependency_2>());
                    }
                }
            }
            synchronized(this){
                result = holdersByInterval.get(interval);
                if (result == null){
                    result = new ChewaSymbolsDependency_2(interval);
                    holdersByInterval.put(interval, result);
                }
            }
        }
        return result;
    }

    /**
     * Each holder is cancelled through PickSpecialBaselines before both maps are cleared, so later
     * getHolder calls create fresh holders.
     */
    public void cancelAll(){
        if (holdersByInterval != null){
            synchronized (this){
                for (ChewaSymbolsDependency_2 holder : holdersByInterval.values()) {
                    if (holder != null) {
                        holder.PickSpecialBaselines();
                    }
                }
                holdersByInterval.clear();
            }
        }
        if (holdersByViewId != null){
            synchronized (this){
                holdersByViewId.clear();
            }
        }
    }

    protected ChewaSymbolsDependency_2 removeHolder(long interval){
        if (holdersByInterval != null){
            synchronized(this){
                return holdersByInterval.remove(interval);
            }
        } else {
            return null;
        }
    }

    /**
     * Unknown intervals are ignored; the holder is removed from the map before it is cancelled.
     */
    protected void cancelHolder(long interval){
        ChewaSymbolsDependency_2 countDownHolder = removeHolder(interval);
        if(countDownHolder != null) {
            countDownHolder.PickSpecialBaselines();
        }
    }

    /**
     * Returns this so calls can be chained; a later start with the same interval reuses the holder
     * already created for it.
     */
    public CountDownManager start(View view, long duration,
                                  long interval, ChewaSymbolsDependency_2.IoEnabledExposures_2 handler){
        ChewaSymbolsDependency_2 holder = getHolder(interval, true);
        bindView(view, holder);
        holder.IdiomFunnelParameters(view, duration, handler);
        return this;
    }

    /**
     * 释放指定View绑定的倒计时资源
     * */
    public void stop(View view){
        // Unbinding first means the size check sees the map without this view. With two views
        // bound, stopping one leaves size 1 and only its holder releases the view; stopping the
        // last leaves size 0 and cancels everything.
        ChewaSymbolsDependency_2 countDownHolder = unbindView(view);
        boolean cancelAll = false;
        if (holdersByViewId != null){
            synchronized (this){
                if (holdersByViewId.size() == 0){
                    cancelAll = true;
                }
            }
        }
        if (cancelAll){
            cancelAll();
        } else if (countDownHolder != null) {
            countDownHolder.NibMinderDecoration(view);
        }
    }

    public ChewaSymbolsDependency_2 getHolder(long interval){
        return getHolder(interval, false);
    }

    /**
     * Returns all holders in insertion order, or null if there are none.
     * */
    public List<ChewaSymbolsDependency_2> getAllHolders(){
        List<ChewaSymbolsDependency_2> result = null;
        if (holdersByInterval != null) {
            synchronized (this) {
                for (ChewaSymbolsDependency_2 holder : holdersByInterval.values()) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(holder);
                }
            }
        }
        return result;
    }
}
