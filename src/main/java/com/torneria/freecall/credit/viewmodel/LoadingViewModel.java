/*
 * Holds a single loading flag for a screen's progress indicator.
 */
package com.torneria.freecall.credit.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class LoadingViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LoadingViewModel(Application application) {
        super(application);
        // setValue in the constructor gives the flag an initial false, so a new observer sees a
        // value at once. showLoading and hideLoading use postValue and can be called from any
        // thread.
        loading.setValue(false);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void hideLoading() {
        loading.postValue(false);
    }

    public void showLoading() {
        loading.postValue(true);
    }
}
