/*
 * Turns CreditNotifier events into LiveData for the credit page. Four callbacks are registered in
 * the constructor and removed in onCleared, so the singleton notifier drops them once the view
 * model is cleared. Reward events post whether CreditManager reports the box ready, and close
 * events post whether sign-in is available. Refresh events post false, and the second listener
 * passes its integer on as points.
 */
package com.torneria.freecall.credit.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.base.callback.Callback;
import com.torneria.freecall.credit.CreditNotifier;
import com.torneria.freecall.data.credit.CreditManager;

public class CreditPointsViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> flagLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> creditsAvailable = new MutableLiveData<>();
    private MutableLiveData<Boolean> tasksDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> bonusLive = new MutableLiveData<>();
    private MutableLiveData<Integer> unusedCount = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsLive = new MutableLiveData<>();

    public CreditPointsViewModel(Application application) {
        super(application);
        // Callback fields are initialized before this constructor body runs, so none of them is
        // null when registered.
        CreditNotifier.getInstance().addRewardListener(creditsListener);
        CreditNotifier.getInstance().addCloseListener(tasksListener);
        CreditNotifier.getInstance().addRefreshListener(resetListener);
        CreditNotifier.getInstance().addSecondListener(pointsListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        CreditNotifier.getInstance().removeRewardListener(creditsListener);
        CreditNotifier.getInstance().removeCloseListener(tasksListener);
        CreditNotifier.getInstance().removeRefreshListener(resetListener);
        CreditNotifier.getInstance().removeSecondListener(pointsListener);
    }

    private Callback pointsListener = new Callback<Integer> () {
        @Override
        public void onResult(Integer value) {
            // LiveData's setValue delivers synchronously and must be called on the main thread,
            // unlike the postValue calls in the other callbacks.
            pointsLive.setValue(value);
        }
    };

    private Callback creditsListener = new Callback () {
        @Override
        public void onResult(Object value) {
            // The event payload is ignored; the value posted is read from CreditManager when the
            // event arrives.
            creditsAvailable.postValue(CreditManager.getInstance().isBoxReady());
        }
    };

    private Callback tasksListener = new Callback () {
        @Override
        public void onResult(Object value) {
            tasksDone.postValue(CreditManager.getInstance().isSignAvailable());
        }
    };

    private Callback resetListener = new Callback () {
        @Override
        public void onResult(Object value) {
            // Posts false whatever the event carries.
            resetDone.postValue(false);
        }
    };

    /**
     * The getters hand out the mutable LiveData itself, so any caller can also set values on it.
     */
    public MutableLiveData<Integer> getPoints() {
        return pointsLive;
    }

    public MutableLiveData<Boolean> getCreditsAvailable() {
        return creditsAvailable;
    }

    public MutableLiveData<Boolean> getBonus() {
        return bonusLive;
    }

    public MutableLiveData<Boolean> getTasksDone() {
        return tasksDone;
    }

    public MutableLiveData<Boolean> getFlag() {
        return flagLive;
    }

    public MutableLiveData<Boolean> getResetDone() {
        return resetDone;
    }
}
