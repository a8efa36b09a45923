package com.torneria.freecall.call.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.base.PickSpecialBaselines.PickSpecialBaselines.KiloTaggingCoalescing_2;

/**
 * Holds the region chosen on the call screen; setCurrentRegion must be called on the main thread.
 */
public class CallFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<KiloTaggingCoalescing_2> mCurrentRegionAsLiveData = new MutableLiveData<>();

    public CallFragmentViewModel(Application application) {
        super(application);
    }

    public LiveData<KiloTaggingCoalescing_2> getCurrentRegionAsLiveData() {
        return mCurrentRegionAsLiveData;
    }

    /**
     * Observers are notified on every call, even when the region equals the previous one.
     */
    public void setCurrentRegion(KiloTaggingCoalescing_2 currentRegion) {
        mCurrentRegionAsLiveData.setValue(currentRegion);
    }
}
