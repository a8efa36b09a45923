/*
 * Turns an expiry-reminder flag delivered by ChewaSymbolsDependency_2 into LiveData of Boolean.
 * The listener uses postValue, so the flag may arrive on any thread, and several quick flags can
 * collapse into the last one.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.secondnumber.ChewaSymbolsDependency_2;

public class SecNumStateVM extends AndroidViewModel {

    private ChewaSymbolsDependency_2.KiloTaggingCoalescing_2 mRemindNumberExpireStateListener = new ChewaSymbolsDependency_2.KiloTaggingCoalescing_2() {

        @Override
        public void KiloTaggingCoalescing(boolean expire) {
            mSecNumRemindLiveData.postValue(expire);
        }
    };
    private MutableLiveData<Boolean> mSecNumRemindLiveData;

    public SecNumStateVM(@NonNull Application application) {
        super(application);

        mSecNumRemindLiveData = new MutableLiveData<>();
        // Registered only after the LiveData exists, so the callback never writes through a null
        // field.
        ChewaSymbolsDependency_2.ChewaSymbolsDependency().KiloTaggingCoalescing(mRemindNumberExpireStateListener);
    }

    public MutableLiveData<Boolean> getSecNumRemindLiveData() {
        return mSecNumRemindLiveData;
    }
}
