/*
 * Shows one number and its plans, then routes a chosen plan to a credit or a Play payment.
 * onViewCreated reads the page bean, sets the fixed views and the number, and starts a region
 * lookup that fills the country views and any missing region code. Prices come from one of two
 * sources, chosen by flow type, and both end in showPrices, which builds one NumberPriceItemView
 * per plan with two click handlers. Those handlers pass the shared numberDetail and the plan to
 * SecNumPurchaseDialogs, using the renewal or buy variant according to isRenewal.
 */
package com.torneria.freecall.secondnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.databinding.FragmentBuyNumDetailBinding;
import com.torneria.freecall.secondnumber.SecNumPurchaseCallback;
import com.torneria.freecall.secondnumber.SecNumPurchaseDialogs;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumPriceBean;
import com.torneria.freecall.secondnumber.bean.response.RenewalPriceBean;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumRequestViewModel;
import com.torneria.freecall.secondnumber.widget.NumberPriceItemView;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

import java.util.List;

/**
 * Page 2 of the buy flow: the chosen number with its region and one row per plan. A buy takes the
 * plans of the available-number answer; a renewal (type 2) asks number/renewal_price for the
 * number. A plan paid in credits opens the confirm dialog, a plan paid with money the Play flow.
 */
public class BuySelectDetailFragment extends Fragment {

    private FragmentBuyNumDetailBinding binding;
    /**
     * Comes from the page bean. The region lookup may fill in its region code in place, and the
     * payment dialogs receive this same object.
     */
    private BuyNumberDetailBean numberDetail;
    /**
     * True when the page bean has type 2. It decides the price source and which dialog variants
     * are used.
     */
    private boolean isRenewal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBuyNumDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSwitchBean params = requireArguments().getParcelable("sec_num_params_detail");
        numberDetail = params.getNumberDetail();
        isRenewal = params.getType() == 2;
        binding.tvSelectRegionTitle.setText(R.string.sec_num_detail_title);
        // The remaining-time row and the renew button are not used on this page.
        binding.llPayRemainTime.setVisibility(View.GONE);
        binding.secondNumberManageRenewBtn.setVisibility(View.GONE);
        binding.tvSecNumDetailNum.setText(PhoneNumberFormatter.formatWithContext(getContext(), numberDetail.getNumber()));
        // The answer can arrive after the view is gone, which the binding check inside the
        // callback handles.
        SecondNumberUtils.checkPhoneNumberStatus(requireContext().getApplicationContext(), numberDetail.getNumber(),
                new TaskCallback<Country>() {
                    @Override
                    public void onTask(@NonNull Task<Country> task) {
                        Country country = task.getResult();
                        // A null binding means the view was destroyed before the answer came. A
                        // failed lookup or a null country leaves the views unchanged.
                        if (binding == null || !task.isSuccessful() || country == null) {
                            return;
                        }
                        // Only fills a missing code, so a region from the server answer is kept.
                        // For example, a bean with a null region gets the looked-up country code,
                        // which the confirm dialog then shows and uses for its flag.
                        if (numberDetail.getRegionCode() == null) {
                            numberDetail.setRegionCode(country.getCode());
                        }
                        binding.tvSecNumCountryName.setText(country.getName());
                        FlagImageLoader.loadFlag(requireContext(), country.getCode(), binding.imgSecNumCountryFlag);
                    }
                });

        BuySecNumRequestViewModel requestViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumRequestViewModel.class);
        if (isRenewal) {
            // Observed before the request is sent, so the answer of requestRenewalPrice reaches
            // this page. A null bean or a null list shows the error notice.
            requestViewModel.getRenewalPriceBeanLiveData().observe(getViewLifecycleOwner(), new Observer<RenewalPriceBean>() {
                @Override
                public void onChanged(RenewalPriceBean bean) {
                    showPrices(bean == null ? null : bean.getPriceList());
                }
            });
            SecondNumberManager.getInstance().requestRenewalPrice(requireContext().getApplicationContext(), numberDetail.getNumber());
        } else {
            // For a buy, the plans are already in the available-number answer, so its current
            // value is read once without an observer. A null value shows the error notice.
            BuySecNumInfoResponse offer = requestViewModel.getGetBuySecNumBeanLiveData().getValue();
            showPrices(offer == null ? null : offer.getPriceList());
        }
    }

    private void showPrices(List<BuySecNumPriceBean> prices) {
        if (binding == null) {
            return;
        }
        // Cleared first, so a second delivery, such as a repeated renewal price answer, replaces
        // the rows instead of adding to them.
        binding.llBuySecContainer.removeAllViews();
        // The notice shows for a null or empty list. With an empty list the loop below adds
        // nothing, so only the notice shows.
        binding.rlPurchaseErrorNotify.setVisibility(prices == null || prices.isEmpty() ? View.VISIBLE : View.GONE);
        if (prices == null) {
            return;
        }
        for (BuySecNumPriceBean price : prices) {
            NumberPriceItemView item = new NumberPriceItemView(requireContext());
            item.setBuyNumPriceBean(price, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan is read from the clicked view's tag rather than from the loop
                    // variable.
                    payWithCredits((BuySecNumPriceBean) v.getTag());
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWithPlay((BuySecNumPriceBean) v.getTag());
                }
            });
            binding.llBuySecContainer.addView(item);
        }
    }

    private void payWithCredits(BuySecNumPriceBean price) {
        if (isRenewal) {
            // Renewal and buy use separate confirm dialogs; both end in BuySecConfirmFragment's
            // credit request.
            SecNumPurchaseDialogs.showRenewalConfirm(requireActivity(), numberDetail, price);
        } else {
            SecNumPurchaseDialogs.showBuyConfirm(requireActivity(), numberDetail, price);
        }
    }

    private void payWithPlay(BuySecNumPriceBean price) {
        BuySecNumActivityViewModel switchViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumActivityViewModel.class);
        // Neither callback changes this page.
        SecNumPurchaseCallback callback = new SecNumPurchaseCallback() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void onCancel() {
            }
        };
        // The Play flow gets the activity-scoped view model so it can switch the flow's page
        // itself.
        if (isRenewal) {
            SecNumPurchaseDialogs.showRenewalFlow(requireActivity(), numberDetail, price, switchViewModel, callback);
        } else {
            SecNumPurchaseDialogs.showBuyFlow(requireActivity(), numberDetail, price, switchViewModel, callback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is null, showPrices and the region callback return without touching views.
        binding = null;
    }
}
