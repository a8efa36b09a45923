/*
 * Process-wide hub that passes credit events to registered callbacks and opens the credit purchase
 * page. Click bindings go through the shared debouncer. Ticks reach second or tick listeners as
 * ints. When a reward or task click finishes, the purchase page is opened first, then reward or
 * task listeners receive true. Close and refresh listeners fire when notifyClose or notifyRefresh
 * is called. Every listener list is created lazily, so each notify method treats a null list as
 * having no listeners. Availability checks ask the credit2 manager of the same name.
 */
package com.torneria.freecall.credit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bribeza.base.util.ActivityHolder;
import com.torneria.freecall.feature.navigation.CreditPurchaseLauncher;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.support.callback.Callback;
import com.torneria.freecall.support.timer.ClickDebouncer;
import com.torneria.freecall.support.timer.listener.DebounceListener;

import java.util.ArrayList;

public class CreditManager {
    /**
     * Boolean callbacks always receive true. A listener added twice is called twice, because adds
     * never check for duplicates and remove drops only the first occurrence.
     */
    private ArrayList<Callback<Boolean>> rewardListeners, taskListeners, closeListeners, refreshListeners;
    /**
     * Integer callbacks receive debouncer tick times narrowed from long to int.
     */
    private ArrayList<Callback<Integer>> secondListeners, tickListeners;


    /**
     * The holder class's static field is initialised by the class loader on first access, so the
     * instance is created lazily exactly once.
     */
    public static CreditManager getInstance() {
        return SingletonHolder.instance;
    }

    private void notifySecondListeners(int second) {
        if (secondListeners == null) {
            return;
        }
        for (Callback<Integer> listener : secondListeners) {
            listener.onResult(second);
        }
    }

    private void notifyTickListeners(int count) {
        if (tickListeners == null) {
            return;
        }
        for (Callback<Integer> listener : tickListeners) {
            listener.onResult(count);
        }
    }

    /**
     * When the activity holder reports a live activity, the page opens directly. Otherwise, if
     * credit or tasks are enabled, an intent for HomeActivity is handed to the launcher as well;
     * if not, the page opens plainly.
     */
    private void openPage(Context context) {
        if (ActivityHolder.isActivityAlive()) {
            CreditPurchaseLauncher.open(context);
            return;
        }


        if (isCreditAvailable()) {
            CreditPurchaseLauncher.openWithIntent(context, new Intent(context, HomeActivity.class));
        } else {
            CreditPurchaseLauncher.open(context);
        }
    }

    /**
     * True when the credit2 manager reports credit or tasks enabled. Unlike canShowDialog, the
     * reward check is left out.
     */
    public boolean isCreditAvailable() {
        if (com.torneria.freecall.feature.credit2.CreditManager.getInstance().isCreditEnabled()) {
            return true;
        }

        if (com.torneria.freecall.feature.credit2.CreditManager.getInstance().isTaskEnabled()) {
            return true;
        }

        return false;
    }

    /**
     * Same checks as isCreditAvailable plus rewards enabled for this activity. They run in order
     * and stop at the first true.
     */
    public boolean canShowDialog(Activity activity) {
        if (com.torneria.freecall.feature.credit2.CreditManager.getInstance().isCreditEnabled()) {
            return true;
        }

        if (com.torneria.freecall.feature.credit2.CreditManager.getInstance().isTaskEnabled()) {
            return true;
        }

        if (com.torneria.freecall.feature.credit2.CreditManager.getInstance().isRewardEnabled(activity)) {
            return true;
        }

        return false;
    }

    /**
     * The page is opened before the listeners run. This happens even when no reward listener is
     * registered.
     */
    public void notifyReward(Context context) {
        openPage(context);
        if (rewardListeners == null) {
            return;
        }
        for (Callback<Boolean> listener : rewardListeners) {
            listener.onResult(true);
        }
    }

    public void notifyClose() {
        if (closeListeners == null) {
            return;
        }
        for (Callback<Boolean> listener : closeListeners) {
            listener.onResult(true);
        }
    }

    /**
     * Same open-then-notify order as notifyReward, but for task listeners.
     */
    public void notifyTaskDone(Context context) {
        openPage(context);
        if (taskListeners == null) {
            return;
        }
        for (Callback<Boolean> listener : taskListeners) {
            listener.onResult(true);
        }
    }

    public void notifyRefresh() {
        if (refreshListeners == null) {
            return;
        }
        for (Callback<Boolean> listener : refreshListeners) {
            listener.onResult(true);
        }
    }

    /**
     * Every add method creates its list on first use and appends without checking for duplicates.
     */
    public void addSecondListener(Callback<Integer> secondListener) {
        if (secondListeners == null) {
            secondListeners = new ArrayList<>();
        }
        secondListeners.add(secondListener);
    }

    public void addRewardListener(Callback<Boolean> listener) {
        if (rewardListeners == null) {
            rewardListeners = new ArrayList<>();
        }
        rewardListeners.add(listener);
    }

    public void addCloseListener(Callback<Boolean> listener) {
        if (closeListeners == null) {
            closeListeners = new ArrayList<>();
        }
        closeListeners.add(listener);
    }

    public void addTickListener(Callback<Integer> listener) {
        if (tickListeners == null) {
            tickListeners = new ArrayList<>();
        }
        tickListeners.add(listener);
    }

    public void addTaskListener(Callback<Boolean> listener) {
        if (taskListeners == null) {
            taskListeners = new ArrayList<>();
        }
        taskListeners.add(listener);
    }

    public void addRefreshListener(Callback<Boolean> listener) {
        if (refreshListeners == null) {
            refreshListeners = new ArrayList<>();
        }
        refreshListeners.add(listener);
    }

    /**
     * On a null list, every remove method only allocates an empty list and returns. Later notify
     * calls then loop over an empty list instead of returning early.
     */
    public void removeSecondListener(Callback<Integer> secondListener) {
        if (secondListeners == null) {
            secondListeners = new ArrayList<>();
            return;
        }
        secondListeners.remove(secondListener);
    }

    public void removeRewardListener(Callback<Boolean> listener) {
        if (rewardListeners == null) {
            rewardListeners = new ArrayList<>();
            return;
        }
        rewardListeners.remove(listener);
    }

    public void removeCloseListener(Callback<Boolean> listener) {
        if (closeListeners == null) {
            closeListeners = new ArrayList<>();
            return;
        }
        closeListeners.remove(listener);
    }

    public void removeTickListener(Callback<Integer> listener) {
        if (tickListeners == null) {
            tickListeners = new ArrayList<>();
            return;
        }
        tickListeners.remove(listener);
    }

    public void removeTaskListener(Callback<Boolean> listener) {
        if (taskListeners == null) {
            taskListeners = new ArrayList<>();
            return;
        }
        taskListeners.remove(listener);
    }

    public void removeRefreshListener(Callback<Boolean> listener) {
        if (refreshListeners == null) {
            refreshListeners = new ArrayList<>();
            return;
        }
        refreshListeners.remove(listener);
    }

    /**
     * Binds the view under the given tag with 1000L as the timing argument. Ticks go to second
     * listeners, and finishing calls notifyReward with the view's context.
     */
    public void bindRewardClick(View view, long tag) {
        ClickDebouncer.getInstance().bind(view, tag, 1000L, new DebounceListener() {
            @Override
            public void onFinish(View view) {
                notifyReward(view.getContext());
            }

            @Override
            public void onTick(View view, long time) {
                // The long is cast to int, so a value past Integer.MAX_VALUE would wrap.
                notifySecondListeners((int) time);
            }
        });
    }

    /**
     * Mirrors bindRewardClick, but ticks go to tick listeners and finishing calls notifyTaskDone.
     */
    public void bindTaskClick(View view, long tag) {
        ClickDebouncer.getInstance().bind(view, tag, 1000L, new DebounceListener() {
            @Override
            public void onFinish(View view) {
                notifyTaskDone(view.getContext());
            }

            @Override
            public void onTick(View view, long time) {
                notifyTickListeners((int) time);
            }
        });
    }

    private static class SingletonHolder {
        private static final CreditManager instance = new CreditManager();
    }
}
