/*
 * Gives the whole process one shared MutableLiveData of Integer. The holder class creates the
 * singleton lazily, on the first getInstance call, through JVM class initialization.
 */
package com.bribeza.base.permission;

import androidx.lifecycle.MutableLiveData;

public class PermissionLiveData {

    private MutableLiveData<Integer> liveData;

    /**
     * Not loaded until getInstance first touches it.
     */
    private static class Holder {
        private static final PermissionLiveData INSTANCE = new PermissionLiveData();
    }

    public static PermissionLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private PermissionLiveData() {
        liveData = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getLiveData() {
        return liveData;
    }

}
