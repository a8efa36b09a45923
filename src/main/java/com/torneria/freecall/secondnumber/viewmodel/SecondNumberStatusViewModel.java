package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.v;

import com.torneria.freecall.secondnumber.status.SecondNumberFlagCallback;
import com.torneria.freecall.secondnumber.status.SecondNumberFlagHub;

/**
 * Exposes whether a second number exists, as reported through SecondNumberFlagHub.
 */
public class SecondNumberStatusViewModel extends AndroidViewModel {

    /**
     * Kept as a field so the instance registered with the hub stays reachable.
     */
    private SecondNumberFlagCallback flagListener = new SecondNumberFlagCallback() {
        @Override
        public void onChanged(boolean hasNumber) {
            flag.m(hasNumber);
        }
    };
    private v<Boolean> flag = new v<>();


    public SecondNumberStatusViewModel(@NonNull Application application) {
        super(application);
        SecondNumberFlagHub.getInstance().addListener(flagListener);
    }

    public v<Boolean> getFlag() {
        return flag;
    }
}
