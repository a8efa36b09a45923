package com.torneria.freecall.common.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog whose whole content is the view that the subclass creates, on a transparent window
 * without a title. After the view is set, bindViews lets the subclass find and wire its views.
 */
public abstract class AbstractCustomDialogFragment extends DialogFragment {

    private View contentView;

    /**
     * Creates the dialog's content. A subclass may call setStyle here, before the dialog is made.
     */
    public abstract View createContentView();

    /**
     * Runs once the content view is in the dialog.
     */
    public abstract void bindViews();

    /**
     * Whether back and outside taps close the dialog; by default what setCancelable set.
     */
    public boolean getCancelable() {
        return isCancelable();
    }

    @Nullable
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        contentView = createContentView();
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(getCancelable());
        bindViews();
        return dialog;
    }
}
