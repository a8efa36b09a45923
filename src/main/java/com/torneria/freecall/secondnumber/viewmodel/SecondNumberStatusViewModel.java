/*
 * Mirrors whether a second number exists as a Boolean LiveData. The value is fed by a visibility
 * listener that is registered on the SecondNumberManager singleton for the view model's lifetime.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.secondnumber.SecondNumberManager;

public class SecondNumberStatusViewModel extends AndroidViewModel {

    private SecondNumberManager.VisibilityListener flagListener = new SecondNumberManager.VisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean hasNumber) {
            // flag is read when the callback runs, which is after construction, so declaring it
            // below the listener is harmless. setValue must run on the main thread.
            flag.setValue(hasNumber);
        }
    };
    private MutableLiveData<Boolean> flag = new MutableLiveData<>();


    public SecondNumberStatusViewModel(@NonNull Application application) {
        super(application);
        SecondNumberManager.getInstance().addListener(flagListener);
    }

    public MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    @Override
    protected void onCleared() {
        SecondNumberManager.getInstance().removeListener(flagListener);
        super.onCleared();
    }
}
