/*
 * Inflates the prompt layout and sets one click listener on its action button, which calls
 * PurchaseHelper.launchPurchasePage with the clicked view's context; the fragment keeps no state,
 * and the binding lives only inside onCreateView.
 */
package com.torneria.freecall.call.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.databinding.FragmentResultPromptBinding;
import com.torneria.freecall.purchase.PurchaseHelper;

/**
 * The low-credit prompt on the call result screen (remaining credit below twice the callee's rate); its button opens the purchase page.
 */
public class ResultCreditFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentResultPromptBinding binding = FragmentResultPromptBinding.inflate(inflater, container, false);
        binding.resultPromptActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view supplies the context, so the click needs no lookup of the
                // fragment's activity.
                PurchaseHelper.launchPurchasePage(v.getContext());
            }
        });
        return binding.getRoot();
    }
}
