/*
 * Inflates the purchase prompt and wires its single action button to
 * PurchaseHelper.launchPurchasePage, the same page the low-credit prompt opens; nothing is kept
 * beyond the local binding.
 */
package com.torneria.freecall.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.databinding.FragmentResultPurchaseBinding;
import com.torneria.freecall.purchase.PurchaseHelper;

/**
 * The purchase prompt on the call result screen; its button opens the purchase page.
 */
public class ResultPurchaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentResultPurchaseBinding binding = FragmentResultPurchaseBinding.inflate(inflater, container, false);
        binding.resultShareActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view supplies the context, so no activity lookup is needed.
                PurchaseHelper.launchPurchasePage(v.getContext());
            }
        });
        return binding.getRoot();
    }
}
