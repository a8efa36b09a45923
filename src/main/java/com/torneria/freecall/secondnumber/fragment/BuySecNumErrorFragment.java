/*
 * Lists the flow's unconfirmed number orders. The adapter is fed from the unchecked-order LiveData
 * of BuySecNumOrderListViewModel, taken from the activity scope so this page shares the instance
 * the flow's other pages get. Updates stop with the view's lifecycle, and the binding is dropped
 * in onDestroyView.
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

import com.torneria.freecall.databinding.FragmentBuySecUnusualOrdersBinding;
import com.torneria.freecall.purchase.adapter.UnusualOrderAdapter;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumOrderListViewModel;

import java.util.List;

/**
 * Page 7 of the buy flow: number orders paid but not yet confirmed by the server, from the order
 * view model's unchecked list.
 */
public class BuySecNumErrorFragment extends Fragment {

    /**
     * Valid only while the view exists. It is cleared in onDestroyView because the fragment can
     * outlive its view.
     */
    private FragmentBuySecUnusualOrdersBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBuySecUnusualOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final UnusualOrderAdapter adapter = new UnusualOrderAdapter(getContext());
        binding.recyclerUnusualOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerUnusualOrders.setAdapter(adapter);
        // With the activity scope, the list held by the view model outlives page switches.
        // LiveData hands its current value to the new observer as soon as it becomes active, so a
        // returning page shows the last list at once.
        ViewModelProviders.of(requireActivity()).get(BuySecNumOrderListViewModel.class).getUnCheckedOrderLiveData()
                .observe(getViewLifecycleOwner(), new Observer<List<OrderUnCheckedBean>>() {
                    @Override
                    public void onChanged(List<OrderUnCheckedBean> orders) {
                        adapter.setData(orders);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
