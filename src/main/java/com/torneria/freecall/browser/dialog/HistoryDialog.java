package com.torneria.freecall.browser.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torneria.freecall.databinding.DialogHistoryBinding;

/**
 * The game's credit history dialog (dialog_history): the listeners added before it shows fill in
 * its credit text; "got it" closes it.
 */
public class HistoryDialog extends DialogFragment {

    /** Called with the credit text view once the dialog's views exist. */
    public interface ChewaSymbolsDependency_2 {
        void KiloTaggingCoalescing(TextView textView);
    }

    private ChewaSymbolsDependency_2 showListener;

    public void addDialogShowListener(ChewaSymbolsDependency_2 listener) {
        showListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogHistoryBinding binding = DialogHistoryBinding.inflate(inflater, container, false);
        binding.cvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        if (showListener != null) {
            showListener.KiloTaggingCoalescing(binding.tvCredit);
        }
        return binding.getRoot();
    }
}
