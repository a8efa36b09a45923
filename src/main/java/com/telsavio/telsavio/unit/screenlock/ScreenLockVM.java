package com.telsavio.telsavio.unit.screenlock;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ScreenLockVM extends AndroidViewModel {
    private ScreenLockManager mScreenLockManager;

    public ScreenLockVM(@NonNull Application application) {
        super(application);
        mScreenLockManager = ScreenLockManager.getInstance();
    }

    /**
     * Every ScreenLockVM reads from the one shared manager and returns its one LiveData.
     */
    public MutableLiveData<Boolean> getIsScreenOff() {
        return mScreenLockManager.getScreenOffLiveData();
    }
}
