package com.torneria.freecall.base.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose content comes from getLayoutId. Once the view exists, initView runs and
 * then the optional CreditViewBinder fills in the data.
 */
public abstract class BaseInitDialogFragment extends DialogFragment {

    private CreditViewBinder viewBinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Set before the dialog is shown; it is called once, after initView.
     */
    public void setViewBinder(CreditViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        if (viewBinder != null) {
            viewBinder.bind(view);
        }
    }

    /**
     * Fills the dialog's view with its data.
     */
    public interface CreditViewBinder {
        void bind(View view);
    }
}
