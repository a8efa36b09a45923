/*
 * Shows the outcome of a number buy or renewal, taken from two arguments: the page bean and the
 * boolean "result_type". Success shows the formatted number, its description and a done button.
 * Failure shows the failure text and a retry button. Done closes the activity with RESULT_OK.
 * Retry posts a new page bean to the activity-scoped BuySecNumActivityViewModel, which switches
 * the flow back to the detail page.
 */
package com.torneria.freecall.secondnumber.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.databinding.FragmentBuySecResultBinding;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;

/**
 * Result pages 3 to 6 of the buy flow ("is_buy_credit", "result_type"): a bought or renewed number
 * closes the flow with RESULT_OK, so the number tab reloads; a failure leads back to the plans.
 */
public class BuyResultInfoFragment extends Fragment {

    private FragmentBuySecResultBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBuySecResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The number is formatted for both outcomes, so the bean must carry a number detail even
        // on failure.
        final FragmentSwitchBean params = requireArguments().getParcelable("sec_num_params_detail");
        // A missing key reads as false, which shows the failure layout.
        boolean success = requireArguments().getBoolean("result_type");
        binding.tvPurchaseResult.setText(success ? R.string.sec_num_buy_success : R.string.sec_num_buy_failed);
        binding.tvBuySuccessSceNum.setText(PhoneNumberFormatter.formatWithContext(getContext(), params.getNumberDetail().getNumber()));
        // Each view below is visible for exactly one outcome. For example, with success false the
        // number, the success text and the done button are gone, while the failure text and the
        // retry button show.
        binding.tvBuySuccessSceNum.setVisibility(success ? View.VISIBLE : View.GONE);
        binding.tvPurchaseSuccessDesc.setVisibility(success ? View.VISIBLE : View.GONE);
        binding.tvPurchaseFailDesc.setText(R.string.sec_num_buy_failed_desc);
        binding.tvPurchaseFailDesc.setVisibility(success ? View.GONE : View.VISIBLE);
        binding.tvPurchaseDoneBtn.setVisibility(success ? View.VISIBLE : View.GONE);
        binding.tvPurchaseResultBtn.setVisibility(success ? View.GONE : View.VISIBLE);
        binding.tvPurchaseDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish so the opener receives RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }
        });
        binding.tvPurchaseResultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry bean keeps the same number, price and type, so a failed renewal (type
                // 2) retries as a renewal rather than as a fresh buy.
                FragmentSwitchBean back = new FragmentSwitchBean(BuySecNumActivityViewModel.INDEX_NUMBER_DETAIL,
                        params.getNumberDetail(), params.getPriceBean());
                back.LinesNotifyPerformed(params.getType());
                // The page switch goes through the shared activity-scoped view model; this
                // fragment does not replace itself.
                ViewModelProviders.of(requireActivity()).get(BuySecNumActivityViewModel.class)
                        .setCurrentFragmentLiveData(back);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
