/*
 * Keeps the region chosen on the call screen as LiveData, so each observer, including one added
 * later, receives the latest Country set.
 */
package com.torneria.freecall.call.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.country.Country;

public class CallFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<Country> mCurrentRegionAsLiveData = new MutableLiveData<>();

    public CallFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<Country> getCurrentRegionAsLiveData() {
        return mCurrentRegionAsLiveData;
    }

    public void setCurrentRegion(Country currentRegion) {
        // setValue must be called on the main thread and notifies active observers at once.
        mCurrentRegionAsLiveData.setValue(currentRegion);
    }
}
