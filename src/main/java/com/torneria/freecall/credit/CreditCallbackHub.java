/*
 * Fans out countdown ticks and ad-flow events to listener lists held by one shared instance
 * obtained through getInstance. Each of the two countdowns is started through CountDownManager
 * with a one-second interval. The first reports remaining milliseconds to first-tick listeners and
 * ends in notifyDismiss; the second reports to second-tick listeners and ends in notifyFinish.
 * Finish and dismiss both run routeAfterAd to show or cancel the credit notification before they
 * call their listeners with true. Listener lists are created lazily, and every notify method
 * returns early while its list is still null.
 */
package com.torneria.freecall.credit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bribeza.base.util.ActivityHolder;
import com.bribeza.base.SlabInsertsYesterday.ChewaSymbolsDependency_2;
import com.bribeza.base.SlabInsertsYesterday.CountDownManager;
import com.torneria.freecall.home.HomeActivity;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

import java.util.ArrayList;

/**
 * Nothing here is synchronized, and listeners are iterated with for-each. A listener must
 * therefore not add or remove listeners of the same list from inside its callback, because the
 * ArrayList iterator then throws ConcurrentModificationException.
 */
public class CreditCallbackHub {
    /**
     * Each list stays null until its first add or remove call; the Integer lists receive
     * milliseconds remaining and the Boolean lists are always called with true.
     */
    private ArrayList<ResultListener<Integer>> firstTickListeners;
    private ArrayList<ResultListener<Boolean>> firstFinishListeners;
    private ArrayList<ResultListener<Integer>> secondTickListeners;
    private ArrayList<ResultListener<Boolean>> dismissListeners;
    private ArrayList<ResultListener<Boolean>> resumeListeners;
    private ArrayList<ResultListener<Boolean>> finishListeners;

    /**
     * Calls every registered resume listener with true; nothing in this class triggers it, so
     * callers invoke it directly.
     */
    public void notifyResume() {

        if (resumeListeners == null) {
            return;
        }


        for (ResultListener<Boolean> listener : resumeListeners) {
            listener.KiloTaggingCoalescing(true);
        }
    }

    public void notifyFirstFinish() {
        if (firstFinishListeners == null) {
            return;
        }


        for (ResultListener<Boolean> listener : firstFinishListeners) {
            listener.KiloTaggingCoalescing(true);
        }
    }

    public void notifyFinish(final Context context) {

        // Routing runs before the null check, so the notification is updated even when no finish
        // listener was ever registered.
        routeAfterAd(context);

        if (finishListeners == null) {
            return;
        }


        for (ResultListener<Boolean> listener : finishListeners) {
            listener.KiloTaggingCoalescing(true);
        }
    }


    public void notifyDismiss(final Context context) {

        // Reached when the first countdown ends; as in notifyFinish, the notification is routed
        // before listeners run.
        routeAfterAd(context);

        if (dismissListeners == null) {
            return;
        }


        for (ResultListener<Boolean> listener : dismissListeners) {
            listener.KiloTaggingCoalescing(true);
        }
    }

    /**
     * When ActivityHolder.isActivityAlive() holds, the first path is taken and the
     * suppression check is skipped. Otherwise, suppression sends an explicit HomeActivity intent.
     */
    private void routeAfterAd(Context context) {
        // A live activity always leads to cancelling the notification, whatever the two flags say.
        if (ActivityHolder.isActivityAlive()) {
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.cancelCreditNotification(context);
            return;
        }
        if (isAdSuppressed()) {
            // The HomeActivity intent is built from the caller's context, which for countdown
            // endings is the counted view's context.
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.showCreditNotification(context,
                    new Intent(context, HomeActivity.class));
        } else {
            com.torneria.freecall.common.ParFieldsExpression.NotificationHelper.cancelCreditNotification(context);
        }
    }

    /**
     * Checks the two flags in order and short-circuits, so the second is not queried when the
     * first is true.
     */
    public boolean isAdSuppressed() {
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .KitPleasePrevents()) {
            return true;
        }
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .UltraRefusedDismissed()) {
            return true;
        }
        return false;
    }

    /**
     * Repeats both checks of isAdSuppressed, then also asks DodgeProfileChanging with the
     * activity; any single true result returns true.
     */
    public boolean canSkipAd(Activity activity) {

        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .KitPleasePrevents()) {
            return true;
        }
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .UltraRefusedDismissed()) {
            return true;
        }
        if (com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                .DodgeProfileChanging(activity)) {
            return true;
        }
        return false;
    }


    /**
     * Duplicates are not filtered: a listener added twice is called twice per event, and one
     * remove call deletes only its first occurrence.
     */
    public void addDismissListener(ResultListener<Boolean> dismissListener) {
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
        }
        dismissListeners.add(dismissListener);
    }

    /**
     * Removing from a list that was never created just creates it empty, so a remove before any
     * add is harmless.
     */
    public void removeDismissListener(ResultListener<Boolean> dismissListener) {
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
        } else {
            dismissListeners.remove(dismissListener);
        }
    }

    public void addFinishListener(ResultListener<Boolean> finishListener) {
        if (finishListeners == null) {
            finishListeners = new ArrayList<>();
        }
        finishListeners.add(finishListener);
    }

    public void removeFinishListener(ResultListener<Boolean> finishListener) {
        if (finishListeners == null) {
            finishListeners = new ArrayList<>();
        } else {
            finishListeners.remove(finishListener);
        }
    }

    public void addFirstFinishListener(ResultListener<Boolean> listener) {
        if (firstFinishListeners == null) {
            firstFinishListeners = new ArrayList<>();
        }
        firstFinishListeners.add(listener);
    }

    public void removeFirstFinishListener(ResultListener<Boolean> listener) {
        if (firstFinishListeners == null) {
            firstFinishListeners = new ArrayList<>();
        } else {
            firstFinishListeners.remove(listener);
        }
    }

    public void addResumeListener(ResultListener<Boolean> resumeListener) {
        if (resumeListeners == null) {
            resumeListeners = new ArrayList<>();
        }
        resumeListeners.add(resumeListener);
    }

    public void removeResumeListener(ResultListener<Boolean> resumeListener) {
        if (resumeListeners == null) {
            resumeListeners = new ArrayList<>();
        } else {
            resumeListeners.remove(resumeListener);
        }
    }

    public void addSecondTickListener(ResultListener<Integer> tickListener) {
        if (secondTickListeners == null) {
            secondTickListeners = new ArrayList<>();
        }
        secondTickListeners.add(tickListener);
    }

    public void removeSecondTickListener(ResultListener<Integer> tickListener) {
        if (secondTickListeners == null) {
            secondTickListeners = new ArrayList<>();
        } else {
            secondTickListeners.remove(tickListener);
        }
    }

    public void addFirstTickListener(ResultListener<Integer> tickListener) {
        if (firstTickListeners == null) {
            firstTickListeners = new ArrayList<>();
        }
        firstTickListeners.add(tickListener);
    }

    public void removeFirstTickListener(ResultListener<Integer> tickListener) {
        if (firstTickListeners == null) {
            firstTickListeners = new ArrayList<>();
        } else {
            firstTickListeners.remove(tickListener);
        }
    }

    /**
     * Ends in notifyDismiss, whose routing and listeners fire once CountDownManager reports
     * completion for this view.
     */
    public void startCountdownToFirst(View view, long maxDurationMillis) {
        long countDownInterval = 1000L; // 每秒间隔

        CountDownManager.getInstance().start(view, maxDurationMillis, countDownInterval,
                new ChewaSymbolsDependency_2.IoEnabledExposures_2() {
            @Override
            public void KiloTaggingCoalescing(View view) {
                // 倒计时结束
                notifyDismiss(view.getContext());
            }

            @Override
            public void ChewaSymbolsDependency(View view, long millisUntilFinished) {
                // The long remaining time is cast to int. Anything above Integer.MAX_VALUE
                // milliseconds, roughly 24.8 days, would wrap to a negative number.
                notifyFirstTick((int) millisUntilFinished);
            }
        });
    }

    /**
     * Identical to startCountdownToFirst except that ticks go to second-tick listeners and
     * completion calls notifyFinish.
     */
    public void startCountdownToSecond(View view, long maxDurationMillis) {
        long countDownInterval = 1000L; // 每秒间隔


        CountDownManager.getInstance().start(view, maxDurationMillis, countDownInterval,
                new ChewaSymbolsDependency_2.IoEnabledExposures_2() {
            @Override
            public void KiloTaggingCoalescing(View view) {
                // 倒计时结束
                notifyFinish(view.getContext());
            }

            @Override
            public void ChewaSymbolsDependency(View view, long millisUntilFinished) {
                notifySecondTick((int) millisUntilFinished);
            }
        });
    }

    private void notifyFirstTick(int millisUntilFinished) {
        if (firstTickListeners == null) {
            return;
        }
        for (ResultListener<Integer> listener : firstTickListeners) {
            listener.KiloTaggingCoalescing(millisUntilFinished);
        }
    }

    private void notifySecondTick(int millisUntilFinished) {
        if (secondTickListeners == null) {
            return;
        }

        for (ResultListener<Integer> listener : secondTickListeners) {
            listener.KiloTaggingCoalescing(millisUntilFinished);
        }
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, and class initialization
     * is thread-safe, so exactly one CreditCallbackHub is created without locking.
     */
    private static class InstanceHolder {
        private static final CreditCallbackHub INSTANCE = new CreditCallbackHub();
    }


    public static CreditCallbackHub getInstance() {
        return InstanceHolder.INSTANCE;
    }


}
