/*
 * Receives the result of the asynchronous phone number check started by CallHelper.validateAndCall
 * and picks the next step. A failed check shows a toast. A passed check starts the call screen at
 * once if RECORD_AUDIO is already held; otherwise it requests the permission and registers a
 * RecordAudioPermissionObserver on the activity's PermissionVM. That observer reads this object's
 * package-private fields to start the same call later.
 */
package com.torneria.freecall.call;

import android.Manifest;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.permission.PermissionVM;
import com.torneria.freecall.common.call.Callee;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;

class PhoneValidationCallback implements TaskCallback<TaskConstants> {
    final BaseActivity activity;
    final Callee callee;
    final CallHelper.CallStartListener timingListener;
    /**
     * Static and weak: it remembers the latest observer across callback objects so that observer
     * can be removed, without keeping the observer or its activity alive.
     */
    private static WeakReference<RecordAudioPermissionObserver> pendingObserver;

    PhoneValidationCallback(final BaseActivity activity,final Callee callee, final CallHelper.CallStartListener timingListener) {
        this.activity = activity;
        this.callee = callee;
        this.timingListener = timingListener;
    }

    @Override
    public void onTask(@NonNull Task<TaskConstants> task) {
        boolean isSuccess = task.isSuccessful();
        if (!isSuccess) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(activity, Boolean.FALSE, R.string.activity_call_invalid_phone_number);
        } else {
            if (PermissionUtils.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                CallHelper.startCallActivity(activity, callee,timingListener);
            } else {
                // CallHelper.PERMISSION_REQUEST_CODE is the value the observer registered below
                // later waits for on the live data.
                PermissionUtils.requestPermissions(activity, activity.getString(R.string.activity_call_rationale_record_audio), CallHelper.PERMISSION_REQUEST_CODE, Manifest.permission.RECORD_AUDIO);
                // A new observer replaces the one from any earlier permission request. It is tied to the
                // activity's lifecycle, so it is removed when the activity is destroyed.
                PermissionVM permissionVM = ViewModelProviders.of(activity).get(PermissionVM.class);
                RecordAudioPermissionObserver previous = pendingObserver == null ? null : pendingObserver.get();
                if (previous != null) {
                    permissionVM.getPermissionRequestCodeLiveData().removeObserver(previous);
                }
                RecordAudioPermissionObserver observer = new RecordAudioPermissionObserver(this);
                pendingObserver = new WeakReference<>(observer);
                permissionVM.getPermissionRequestCodeLiveData().observe(activity, observer);
            }
        }
    }
}
