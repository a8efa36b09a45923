/*
 * Turns NumberEditManager events into three read-only LiveData streams: the new number text, a
 * clear flag and a delete flag. The listener is registered in the constructor and removed in
 * onCleared, so a cleared ViewModel stops receiving events and is not kept reachable by the shared
 * manager.
 */
package com.torneria.freecall.call.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NumberEditVM extends AndroidViewModel {
    private MutableLiveData<String> mAddNumLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mClearNumLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mDeleteOneNumLiveData = new MutableLiveData<>();
    private NumberEditManager mManager;

    private NumberEditListener mNumberEditListener = new NumberEditListener() {
        @Override
        public void onContentChanged(String newNumber) {
            // setValue delivers to active observers synchronously and throws if called off the
            // main thread.
            mAddNumLiveData.setValue(newNumber);
        }

        @Override
        public void onClear(boolean didClear) {
            mClearNumLiveData.setValue(didClear);
        }

        @Override
        public void onDelete(boolean didDelete) {
            // Each call notifies observers even when the flag repeats, so two deletes in a row,
            // both true, produce two deliveries.
            mDeleteOneNumLiveData.setValue(didDelete);
        }
    };


    public NumberEditVM(@NonNull Application application) {
        super(application);
        mManager = NumberEditManager.getInstance();
        mManager.addListener(mNumberEditListener);
    }

    public LiveData<String> getAddNumLiveData() {
        return mAddNumLiveData;
    }

    public LiveData<Boolean> getClearNumLiveData() {
        return mClearNumLiveData;
    }

    public LiveData<Boolean> getDeleteOneNumLiveData() {
        return mDeleteOneNumLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        mManager.removeListener(mNumberEditListener);
    }
}
