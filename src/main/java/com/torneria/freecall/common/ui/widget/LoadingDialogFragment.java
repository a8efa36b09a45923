/*
 * Shows a centred spinner in a dialog whose window background is made transparent. showLoading
 * creates and shows one at once. onDismiss passes each dismissal on to the listener, set through
 * the constructor or setDismissListener. isShowing reports whether the dialog exists and is
 * visible.
 */
package com.torneria.freecall.common.ui.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A spinner in a dialog with a transparent window, shown while a request runs. The dismiss
 * listener, if set, runs after the dialog is dismissed.
 */
public class LoadingDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    public LoadingDialogFragment() {
    }

    /**
     * Takes the listener at construction; setDismissListener can set or replace it later.
     */
    public LoadingDialogFragment(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Shows a new loading dialog at once (showNow) and returns it.
     */
    public static LoadingDialogFragment showLoading(FragmentActivity activity) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        // showNow commits the transaction at once, so the dialog is already added when this
        // returns.
        fragment.showNow(activity.getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());
        return fragment;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        // This is false before the dialog is created and after it has been torn down, because
        // getDialog then returns null.
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist here, after super.onStart, so the background can be
        // replaced; with no dialog nothing is changed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs after super has handled the dismissal, and the listener gets the same
        // DialogInterface.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
