/*
 * AndroidViewModel that exposes the process-wide PermissionLiveData, so every instance observes
 * the same request codes that dispatchPermissionResult publishes.
 */
package com.bribeza.base.permission;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class PermissionVM extends AndroidViewModel {

    /**
     * Holds the singleton, not a copy, so values set anywhere in the process reach every observer
     * of this ViewModel.
     */
    private PermissionLiveData mPermissionVMManager = PermissionLiveData.getInstance();

    public PermissionVM(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getPermissionRequestCodeLiveData() {
        return mPermissionVMManager.getLiveData();
    }

}
