/*
 * Process-wide singleton holding one LiveData flag for whether the screen is off. The holder class
 * creates it on the first getInstance call, and the constructor seeds the flag with false.
 */
package com.telsavio.telsavio.unit.screenlock;

import androidx.lifecycle.MutableLiveData;

public class ScreenLockManager {
    private MutableLiveData<Boolean> screenOff;

    private static class Holder {
        private static final ScreenLockManager INSTANCE = new ScreenLockManager();
    }

    public static ScreenLockManager getInstance() {
        return Holder.INSTANCE;
    }

    public MutableLiveData<Boolean> getScreenOffLiveData() {
        return screenOff;
    }

    private ScreenLockManager() {
        setScreenOff(false);
    }

    public void setScreenOff(boolean screenOff) {
        if (this.screenOff == null) {
            this.screenOff = new MutableLiveData<>();
        }
        // LiveData.setValue must run on the main thread, so the first getInstance call, which runs
        // the constructor, must as well.
        this.screenOff.setValue(screenOff);
    }
}
