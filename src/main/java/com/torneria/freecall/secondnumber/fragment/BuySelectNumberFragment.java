/*
 * Shows the numbers that can be bought in one region and passes the picked number on to the next
 * page. The region code comes from the FragmentSwitchBean in the arguments. The list is requested
 * through SecondNumberManager and read from the request view model that all pages share through
 * the activity. A tap never replaces this fragment itself; it posts a new FragmentSwitchBean to
 * the activity's switch view model, which moves the flow on.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torneria.freecall.R;
import com.torneria.freecall.databinding.FragmentBuySelectNumberBinding;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.adapter.BuyNumberAdapter;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumRequestViewModel;

/**
 * Page 1 of the buy flow: the free numbers of the chosen region (number/get_available_number).
 * Choosing one opens page 2, the plans; the answer's price list stays in the request view model.
 */
public class BuySelectNumberFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the observer's null check covers the time
     * after the view is gone.
     */
    private FragmentBuySelectNumberBinding binding;
    /**
     * Read once in onViewCreated; it is used for every request and to fill in numbers whose own
     * region code is null.
     */
    private String regionCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBuySelectNumberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold a FragmentSwitchBean under this key; requireArguments throws if
        // no arguments were set at all.
        FragmentSwitchBean params = requireArguments().getParcelable("sec_num_params_detail");
        regionCode = params.getNumberDetail().getRegionCode();
        // Both view models are scoped to the activity, so every page of the flow sees the same
        // instances and the same live data.
        final BuySecNumActivityViewModel switchViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumActivityViewModel.class);
        BuySecNumRequestViewModel requestViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumRequestViewModel.class);
        binding.tvSelectRegionTitle.setText(R.string.sec_num_select_number_title);
        final BuyNumberAdapter adapter = new BuyNumberAdapter(getContext());
        binding.recyclerViewBuySelectNumber.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewBuySelectNumber.setAdapter(adapter);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on each row's tag being a BuyNumberDetailBean.
                BuyNumberDetailBean number = (BuyNumberDetailBean) v.getTag();
                // A number without a region code gets this page's code, so the next page always
                // receives one; a code that is already set is kept.
                if (number.getRegionCode() == null) {
                    number.setRegionCode(regionCode);
                }
                switchViewModel.setCurrentFragmentLiveData(new FragmentSwitchBean(
                        BuySecNumActivityViewModel.INDEX_NUMBER_DETAIL, number, null));
            }
        });
        binding.viewCommonError.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // Observed with the view lifecycle owner, so a recreated view gets a fresh observer. A
        // value the live data already holds is delivered at once, and load() below then asks for a
        // new one.
        requestViewModel.getGetBuySecNumBeanLiveData().observe(getViewLifecycleOwner(), new Observer<BuySecNumInfoResponse>() {
            @Override
            public void onChanged(BuySecNumInfoResponse response) {
                if (binding == null) {
                    return;
                }
                binding.commonLoadingView.setVisibility(View.GONE);
                // Failure means a null response or a null number list; it shows the error view and
                // gives the adapter null. An empty list is not a failure, so it hides the error
                // view and shows no rows.
                boolean failed = response == null || response.getAvailableNumbers() == null;
                binding.viewCommonError.getRoot().setVisibility(failed ? View.VISIBLE : View.GONE);
                adapter.setData(failed ? null : response.getAvailableNumbers());
            }
        });
        load();
    }

    /**
     * Puts the view into the loading state before each request, whether first load or retry; the
     * observer hides the spinner when a result arrives.
     */
    private void load() {
        binding.viewCommonError.getRoot().setVisibility(View.GONE);
        binding.commonLoadingView.setVisibility(View.VISIBLE);
        SecondNumberManager.getInstance().requestAvailableNumbers(requireContext().getApplicationContext(), regionCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view's binding; the observer's null check depends on this.
        binding = null;
    }
}
