/*
 * Lists the regions where second numbers can be bought and moves the flow to the number list for
 * the region that is picked. The region list is requested through SecondNumberManager and read
 * from the request view model shared with the activity. A tap builds a BuyNumberDetailBean that
 * carries only the region code and posts it to the activity's switch view model, which changes the
 * page. load() switches to the loading state, and the observer then shows either the list or the
 * error view.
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
import com.torneria.freecall.databinding.FragmentBuySelectRegionBinding;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.adapter.BuyRegionAdapter;
import com.torneria.freecall.secondnumber.bean.AllowCountryBean;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumRequestViewModel;

/**
 * Page 0 of the buy flow: the regions numbers are sold in (number/available_country). Choosing one
 * opens page 1 with the region code; a failed load shows the error view with a retry.
 */
public class BuySelectRegionFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; the observer returns early when it is
     * null.
     */
    private FragmentBuySelectRegionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBuySelectRegionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so the number page that opens next reads from the same view models.
        final BuySecNumActivityViewModel switchViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumActivityViewModel.class);
        BuySecNumRequestViewModel requestViewModel =
                ViewModelProviders.of(requireActivity()).get(BuySecNumRequestViewModel.class);
        binding.tvSelectRegionTitle.setText(R.string.sec_num_select_region_title);
        final BuyRegionAdapter adapter = new BuyRegionAdapter(getContext());
        binding.recyclerViewBuySelectRegion.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewBuySelectRegion.setAdapter(adapter);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the region code is filled in. The number page reads it back through
                // getNumberDetail().getRegionCode(). The cast relies on each row's tag being the
                // region code string.
                BuyNumberDetailBean detail = new BuyNumberDetailBean();
                detail.setRegionCode((String) v.getTag());
                switchViewModel.setCurrentFragmentLiveData(new FragmentSwitchBean(
                        BuySecNumActivityViewModel.INDEX_NUMBER_LIST, detail, null));
            }
        });
        binding.viewCommonError.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // Bound to the view lifecycle; a value already held is delivered as soon as observation
        // starts, before the request from load() returns.
        requestViewModel.getGetBuyRegionBeanLiveData().observe(getViewLifecycleOwner(), new Observer<AllowCountryBean>() {
            @Override
            public void onChanged(AllowCountryBean bean) {
                if (binding == null) {
                    return;
                }
                binding.commonLoadingView.setVisibility(View.GONE);
                // Failure means a null bean or a null country list; it shows the retry view and
                // clears the adapter. An empty list hides the error view and shows no rows.
                boolean failed = bean == null || bean.getAllowCountry() == null;
                binding.viewCommonError.getRoot().setVisibility(failed ? View.VISIBLE : View.GONE);
                adapter.setData(failed ? null : bean.getAllowCountry());
            }
        });
        load();
    }

    /**
     * Runs for the first load and for each retry: it hides the error view and shows the spinner
     * until the observer receives a value.
     */
    private void load() {
        binding.viewCommonError.getRoot().setVisibility(View.GONE);
        binding.commonLoadingView.setVisibility(View.VISIBLE);
        SecondNumberManager.getInstance().requestAvailableCountries(requireContext().getApplicationContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view's binding; the observer checks for this null.
        binding = null;
    }
}
