/*
 * Exposes three Boolean LiveData flags to the UI, with an update method for each that sets the
 * value synchronously. Only the task-ad flag gets a value in the constructor, taken from
 * SlabInsertsYesterday.JouleFootersImmutable().SlabInsertsYesterday(application). The other two
 * flags hold no value until their update method runs.
 */
package com.telsavio.telsavio.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines.SlabInsertsYesterday;

public class TelsavioDataViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> mTelsavioTaskAdAvailableLiveData = null;
    private MutableLiveData<Boolean> mTelsavioDataAdAvailableLiveData = null;
    private MutableLiveData<Boolean> mTelsavioAdDataLiveData = null;

    public TelsavioDataViewModel(@NonNull Application application) {
        super(application);
        mTelsavioTaskAdAvailableLiveData = new MutableLiveData<>();
        mTelsavioDataAdAvailableLiveData = new MutableLiveData<>();
        mTelsavioAdDataLiveData = new MutableLiveData<>();
        // Calls setValue during construction, so the ViewModel must be created on the main thread,
        // as LiveData.setValue requires.
        updateTelsavioTaskAdAvailableLiveData(SlabInsertsYesterday.JouleFootersImmutable().SlabInsertsYesterday(getApplication()));
    }

    public MutableLiveData<Boolean> getTelsavioAdDataLiveData() {
        return mTelsavioAdDataLiveData;
    }

    public MutableLiveData<Boolean> getTelsavioDataAdAvailableLiveData() {
        return mTelsavioDataAdAvailableLiveData;
    }

    public MutableLiveData<Boolean> getTelsavioTaskAdAvailableLiveData() {
        return mTelsavioTaskAdAvailableLiveData;
    }

    /**
     * Stores isTheSameResult in the ad-data flag and notifies observers at once, so this must also
     * run on the main thread.
     */
    public void updateTelsavioAdDataLiveData(boolean isTheSameResult) {
        mTelsavioAdDataLiveData.setValue(isTheSameResult);
    }

    public void updateTelsavioDataAdAvailableLiveData(boolean isAvailable) {
        mTelsavioDataAdAvailableLiveData.setValue(isAvailable);
    }

    public void updateTelsavioTaskAdAvailableLiveData(boolean adAvailable) {
        mTelsavioTaskAdAvailableLiveData.setValue(adAvailable);
    }
}
