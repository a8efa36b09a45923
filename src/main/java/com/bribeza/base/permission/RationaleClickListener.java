/*
 * Button handler for the rationale DialogFragment: the positive button starts the system
 * permission request, and any other button reports the permissions as denied.
 */
package com.bribeza.base.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Arrays;

public class RationaleClickListener implements DialogInterface.OnClickListener {

    private Object activity;
    private RationaleConfig config;
    private PermissionUtils.PermissionCallbacks callbacks;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    RationaleClickListener(RationaleDialogFragment fragment,
                           RationaleConfig config,
                           PermissionUtils.PermissionCallbacks callbacks) {
        // The host Activity becomes the request target, so the system result goes to the Activity
        // rather than to the dialog fragment. If the fragment is not attached this is null, and
        // requestPermissionsDirect will throw.
        this.activity = fragment.getActivity();
        this.config = config;
        this.callbacks = callbacks;
    }

    private void notifyDenied() {
        if (callbacks != null) {
            // Skipped when no callbacks were supplied; the list wraps the config's permission
            // array.
            callbacks.onPermissionDenied(config.requestCode, Arrays.asList(config.perms));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE requests permissions; the negative and neutral buttons both end as
        // a denial.
        if (which == Dialog.BUTTON_POSITIVE) {
            PermissionUtils.requestPermissionsDirect(activity, config.perms, config.requestCode);
        } else {
            notifyDenied();
        }
    }
}
