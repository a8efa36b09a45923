/*
 * Starts the call screen for its PhoneValidationCallback's activity, callee and listener when
 * PermissionVM's request-code live data changes to CallHelper.PERMISSION_REQUEST_CODE; any other
 * value is ignored.
 */
package com.torneria.freecall.call;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class RecordAudioPermissionObserver implements Observer<Integer> {
    final PhoneValidationCallback callback;

    RecordAudioPermissionObserver(final PhoneValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        if (integer == CallHelper.PERMISSION_REQUEST_CODE) {
            CallHelper.startCallActivity(callback.activity, callback.callee, callback.timingListener);
        }
    }
}
