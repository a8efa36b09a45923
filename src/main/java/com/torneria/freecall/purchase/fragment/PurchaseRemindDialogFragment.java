/*
 * Builds the reminder dialog's view, records when it was shown and wires its two buttons. The
 * close button only dismisses. The purchase button opens the buy-credits screen and then
 * dismisses.
 */
package com.torneria.freecall.purchase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torneria.freecall.databinding.DialogPurchaseRemindBinding;
import com.torneria.freecall.purchase.PurchaseConstants;
import com.torneria.freecall.purchase.PurchaseHelper;

/**
 * The purchase reminder shown from Home: its button opens the buy-credits screen. Its show time
 * holds back the next reminder (PurchaseHelper.shouldShowPurchasePage).
 */
public class PurchaseRemindDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogPurchaseRemindBinding binding = DialogPurchaseRemindBinding.inflate(inflater, container, false);
        // Written each time the view is built, which includes recreation after a configuration
        // change, so the stored value is the latest show time.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                .put(PurchaseConstants.KEY_PURCHASE_REMAIN_LAST_SHOW_TS,
                        System.currentTimeMillis());
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvPurchaseRemindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context to open the buy-credits screen before the dialog
                // is dismissed.
                PurchaseHelper.launchPurchasePage(v.getContext());
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
