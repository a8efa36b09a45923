/*
 * Turns CallEventDispatcher's flag and pair events into LiveData for UI observers. Both listeners
 * are registered with the shared dispatcher in the constructor and removed in onCleared. The
 * singleton therefore references this ViewModel only during its lifetime.
 */
package com.torneria.freecall.call.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.torneria.freecall.country.Country;

public class CallEventViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> stateData = new MutableLiveData<>();
    private MutableLiveData<Pair<Country, String>> pairData = new MutableLiveData<>();
    private CallFlagListener stateListener = new CallFlagListener() {
        @Override
        public void onFlagChanged(boolean show) {
            // postValue hands the value to the main thread, so the dispatcher may notify from any
            // thread. Several posts made before the main thread runs keep only the last value.
            stateData.postValue(show);
        }
    };
    private ResultListener<Pair<Country, String>> pairListener = new ResultListener<Pair<Country, String>>() {
        @Override
        public void KiloTaggingCoalescing(@NonNull Pair<Country, String> info) {
            pairData.postValue(info);
        }
    };
    private CallEventDispatcher dispatcher;

    public CallEventViewModel(@NonNull Application application) {
        super(application);
        dispatcher = CallEventDispatcher.getInstance();
        dispatcher.addStateListener(stateListener);
        dispatcher.addPairListener(pairListener);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispatcher.removeStateListener(stateListener);
        dispatcher.removePairListener(pairListener);
    }

    /**
     * Returns the mutable object itself, so callers can also set values on it.
     */
    public MutableLiveData<Pair<Country, String>> getPairData() {
        return pairData;
    }

    public MutableLiveData<Boolean> getStateData() {
        return stateData;
    }
}
