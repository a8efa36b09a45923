package com.torneria.freecall.base.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the credit dialogs: tells the host activity, when it is a CreditDialogListener, that the
 * dialog was shown or dismissed.
 */
public class CreditBaseDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof CreditDialogListener) {
            ((CreditDialogListener) getActivity()).onDialogShown(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof CreditDialogListener) {
            ((CreditDialogListener) getActivity()).onDialogDismissed(this);
        }
    }
}
