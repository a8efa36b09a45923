/*
 * Confirms a credit payment and runs it once. onViewCreated reads the page bean and fills in the
 * number, region, plan title, duration name and credit price. The start button calls startBuy,
 * which registers a listener with SecondNumberManager and asks it to buy or renew. The listener's
 * first answer builds the result page bean, posts it to the activity-scoped
 * BuySecNumActivityViewModel and dismisses the dialog. onDestroyView unregisters the listener.
 */
package com.torneria.freecall.secondnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.databinding.DialogBuySecConfirmBinding;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

/**
 * Confirms a plan paid in credits (SecNumPurchaseDialogs): the number, its region and the price.
 * Starting it buys the number (number/buy_credit), or renews it when the page bean has type 2
 * (number/renewal); the answer opens result page 3 (bought) or 4 (refused).
 */
public class BuySecConfirmFragment extends DialogFragment {

    private DialogBuySecConfirmBinding binding;
    /**
     * Set in onViewCreated from the arguments and read again by the listener when the answer
     * arrives.
     */
    private FragmentSwitchBean params;
    /**
     * Non-null once a buy has started. It guards against a second start and is what onDestroyView
     * removes.
     */
    private MultiResultListener<BuySecNumResultResponse> buyListener;
    /**
     * Turns true on the first answer, so any later notification is ignored.
     */
    private boolean answered;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogBuySecConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        params = requireArguments().getParcelable("sec_num_params_detail");
        // May be null. The region text then shows empty and no flag is loaded.
        String regionCode = params.getNumberDetail().getRegionCode();
        binding.tvSecNum.setText(PhoneNumberFormatter.formatWithContext(getContext(), params.getNumberDetail().getNumber()));
        binding.tvRegionName.setText(regionCode);
        if (regionCode != null) {
            FlagImageLoader.loadFlag(requireContext(), regionCode, binding.imgRegionFlag);
        }
        binding.tvSecNumName.setText(params.getPriceBean().getCreditTitle());
        binding.tvSecNumExpiredTime.setText(params.getPriceBean().getBuyName());
        // The credit price is a long shown as plain digits, e.g. 300 becomes "300".
        binding.tvSecNumPriceCredit.setText(String.valueOf(params.getPriceBean().getCredits()));
        binding.loadingStartBuyProgressWheel.setVisibility(View.GONE);
        binding.flStartBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBuy();
            }
        });
    }

    private void startBuy() {
        // A second tap while a request is in flight returns here, so one dialog sends at most one
        // request.
        if (buyListener != null) {
            return;
        }
        // The progress wheel takes the button label's place for the wait. The dialog is dismissed
        // on the answer rather than reset.
        binding.loadingStartBuyProgressWheel.setVisibility(View.VISIBLE);
        binding.tvStartBuyBtn.setVisibility(View.GONE);
        final BuySecNumActivityViewModel switchViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumActivityViewModel.class);
        buyListener = new MultiResultListener<BuySecNumResultResponse>() {
            @Override
            public void KiloTaggingCoalescing(BuySecNumResultResponse... result) {
                // Removed in onDestroyView: the manager's list may not change while it notifies.
                if (answered) {
                    return;
                }
                answered = true;
                // A non-null first result opens INDEX_CREDIT_BUY_RESULT_SUCCESS; a null one opens
                // INDEX_CREDIT_BUY_RESULT_FAILED. The bean keeps number, price and type so the
                // result page can retry the same flow.
                FragmentSwitchBean next = new FragmentSwitchBean(result[0] != null
                        ? BuySecNumActivityViewModel.INDEX_CREDIT_BUY_RESULT_SUCCESS
                        : BuySecNumActivityViewModel.INDEX_CREDIT_BUY_RESULT_FAILED,
                        params.getNumberDetail(), params.getPriceBean());
                next.LinesNotifyPerformed(params.getType());
                switchViewModel.setCurrentFragmentLiveData(next);
                // Allowing state loss lets the dismissal go through even if the answer arrives
                // after the host has saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        };
        // Registered before the request is sent, so an answer that comes back quickly still
        // reaches it.
        SecondNumberManager.getInstance().addBuyListener(buyListener);
        // Type 2 renews and any other type buys. Both calls pass the plan's buy name, e.g.
        // "month", and the application context, so the manager's request keeps no reference to the
        // dialog's activity.
        if (params.getType() == 2) {
            SecondNumberManager.getInstance().requestRenewal(requireContext().getApplicationContext(),
                    params.getNumberDetail().getNumber(), params.getPriceBean().getBuyName());
        } else {
            SecondNumberManager.getInstance().buyNumberCredit(requireContext().getApplicationContext(),
                    params.getNumberDetail().getNumber(), params.getPriceBean().getBuyName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no buy was started, in which case there is nothing to remove.
        if (buyListener != null) {
            SecondNumberManager.getInstance().removeBuyListener(buyListener);
        }
        binding = null;
    }
}
