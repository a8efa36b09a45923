/*
 * Builds the dialog's view from its binding, puts one number into the title text, and lets the
 * close icon and the button both dismiss the dialog.
 */
package com.torneria.freecall.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.databinding.DialogRegisterSuccessBinding;

/**
 * The registration-success dialog (AuthNavigator.showRegisterSuccessIfNeeded shows it on Home): the
 * credits the new account starts with, closed by its button or the close icon.
 */
public class RegisterSuccessFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView and holds the inflated views.
     */
    private DialogRegisterSuccessBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRegisterSuccessBinding.inflate(inflater, container, false);
        // The number is turned into text with String.valueOf and passed as the only format
        // argument of register_success_title.
        binding.tvRegisterTitle.setText(getString(R.string.register_success_title,
                String.valueOf(com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams())));
        // One listener serves both views, so the icon and the button close the dialog in the same
        // way.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets a click close the dialog even after the host has
                // saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        };
        binding.ivClose.setOnClickListener(close);
        binding.tvRegisterBtn.setOnClickListener(close);
        return binding.getRoot();
    }
}
