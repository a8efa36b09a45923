/*
 * Bridges DialPadManager events into two LiveData streams, one for dial pad visibility and one for
 * the (Country, number) pair, so UI code observes them instead of registering with the manager.
 * Both listeners are added in the constructor and removed in onCleared. Without that removal, the
 * shared manager would keep this cleared ViewModel reachable and keep posting to it.
 */
package com.torneria.freecall.call.vm;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;

public class DialPadVisibilityVM extends AndroidViewModel {
    private MutableLiveData<Boolean> mVisibilityLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<Country, String>> mDialNumberChangeLiveData = new MutableLiveData<>();
    private DialPadManager mManager;

    private DialPadVisibilityListener mDialPadVisibilityListener = new DialPadVisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            // postValue lets notifyVisibilityChanged run off the main thread. Changes that arrive
            // before the main thread runs collapse to the last value: true followed by false
            // delivers only false.
            mVisibilityLiveData.postValue(visible);
        }
    };

    private ResultListener<Pair<Country, String>> mOnDialNumberChangeListener =
            new ResultListener<Pair<Country, String>>() {
                @Override
                public void KiloTaggingCoalescing(@NonNull Pair<Country, String> dialNumberInfo) {
                    mDialNumberChangeLiveData.postValue(dialNumberInfo);
                }
            };

    public DialPadVisibilityVM(@NonNull Application application) {
        super(application);
        mManager = DialPadManager.getInstance();
        mManager.addVisibilityListener(mDialPadVisibilityListener);
        mManager.addNumberChangeListener(mOnDialNumberChangeListener);
    }

    public MutableLiveData<Pair<Country, String>> getDialNumberChangeLiveData() {
        return mDialNumberChangeLiveData;
    }

    public MutableLiveData<Boolean> getVisibilityLiveData() {
        return mVisibilityLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mManager.removeVisibilityListener(mDialPadVisibilityListener);
        mManager.removeNumberChangeListener(mOnDialNumberChangeListener);
    }
}
