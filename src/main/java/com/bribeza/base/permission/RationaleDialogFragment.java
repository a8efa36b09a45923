/*
 * Builds a non-cancelable permission rationale dialog from values packed into the fragment
 * arguments. newInstance stores the button texts, message, request code and permissions in a
 * Bundle. onCreateDialog reads them back, wraps the request code and permissions in a
 * RationaleConfig, and gives both buttons one RationaleClickListener along with the host that
 * getCallbacks finds.
 */
package com.bribeza.base.permission;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

/**
 * Permission rationale shown as a DialogFragment. The positive button requests the permissions,
 * the negative one reports them denied (see RationaleClickListener).
 */
public class RationaleDialogFragment extends DialogFragment {

    /**
     * Each key must match between the put in newInstance and the get in onCreateDialog.
     */
    private static final String KEY_POSITIVE_BUTTON = "positiveButton";
    private static final String KEY_NEGATIVE_BUTTON = "negativeButton";
    private static final String KEY_RATIONALE = "rationale";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_PERMS = "perms";

    public static RationaleDialogFragment newInstance(@StringRes int positiveButton,
                                                      @StringRes int negativeButton,
                                                      @NonNull String rationale,
                                                      int requestCode,
                                                      @NonNull String... perms) {
        // Values go into the arguments Bundle rather than into fields, so they survive when the
        // framework recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(KEY_POSITIVE_BUTTON, positiveButton);
        args.putInt(KEY_NEGATIVE_BUTTON, negativeButton);
        args.putString(KEY_RATIONALE, rationale);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putStringArray(KEY_PERMS, perms);
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Like the AlertDialog fallback in PermissionUtils, the dialog ends only through a button.
        setCancelable(false);
        Bundle args = getArguments();
        // getArguments is taken as non-null, which holds for fragments created through
        // newInstance.
        RationaleConfig config = new RationaleConfig(args.getInt(KEY_REQUEST_CODE), args.getStringArray(KEY_PERMS));
        // getCallbacks may return null when neither the parent fragment nor the activity
        // implements PermissionCallbacks.
        RationaleClickListener listener = new RationaleClickListener(this, config, getCallbacks());
        return new AlertDialog.Builder(getActivity())
                .setMessage(args.getString(KEY_RATIONALE))
                .setPositiveButton(args.getInt(KEY_POSITIVE_BUTTON), listener)
                .setNegativeButton(args.getInt(KEY_NEGATIVE_BUTTON), listener)
                .create();
    }

    /**
     * The host that learns of a denial: the parent fragment, else the activity, if it implements
     * PermissionCallbacks.
     */
    @Nullable
    private PermissionUtils.PermissionCallbacks getCallbacks() {
        // The parent fragment is checked first, so a host fragment takes precedence over an
        // activity that also implements the callbacks.
        if (getParentFragment() instanceof PermissionUtils.PermissionCallbacks) {
            return (PermissionUtils.PermissionCallbacks) getParentFragment();
        }
        if (getActivity() instanceof PermissionUtils.PermissionCallbacks) {
            return (PermissionUtils.PermissionCallbacks) getActivity();
        }
        return null;
    }
}
