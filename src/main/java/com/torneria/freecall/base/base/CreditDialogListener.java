package com.torneria.freecall.base.base;

/**
 * Implemented by an activity that wants to hear when a CreditBaseDialogFragment it hosts is shown
 * or dismissed.
 */
public interface CreditDialogListener {
    void onDialogShown(CreditBaseDialogFragment dialog);

    void onDialogDismissed(CreditBaseDialogFragment dialog);
}
