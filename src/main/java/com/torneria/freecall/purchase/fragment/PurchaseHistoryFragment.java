/*
 * Shows the account's purchase list and can close its host. onViewCreated sets up the adapter and
 * the close button and starts observing the view model's history LiveData. Only then does it ask
 * SlabInsertsYesterday to load the history. The binding lives from onCreateView to onDestroyView.
 */
package com.torneria.freecall.purchase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torneria.freecall.databinding.FragmentPurchaseHistoryBinding;
import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.adapter.PurchaseHistoryAdapter;
import com.torneria.freecall.purchase.bean.PurchaseHistoryBean;
import com.torneria.freecall.purchase.viewmodel.PurchaseOrderListViewModel;

import java.util.List;

/**
 * The order list of PurchaseOrdersActivity: the account's purchases from pay/history.
 */
public class PurchaseHistoryFragment extends Fragment {

    /**
     * Valid only while the view exists. It is cleared in onDestroyView because the fragment can
     * outlive its view.
     */
    private FragmentPurchaseHistoryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(getContext());
        binding.recyclerPurchaseHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerPurchaseHistory.setAdapter(adapter);
        binding.closePurchaseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                requireActivity().finish();
            }
        });
        // Fragment-scoped view model: each instance of this fragment gets its own.
        PurchaseOrderListViewModel viewModel = new ViewModelProvider(this).get(PurchaseOrderListViewModel.class);
        // Attached with the view lifecycle owner before the load is requested, so updates stop
        // with the view and a rebuilt view does not add a second observer.
        viewModel.getPurchaseHistoryLiveData().observe(getViewLifecycleOwner(), new Observer<List<PurchaseHistoryBean>>() {
            @Override
            public void onChanged(List<PurchaseHistoryBean> purchaseHistoryBeans) {
                adapter.setData(purchaseHistoryBeans);
            }
        });
        // Runs on every view creation, so coming back to the page asks for the history again.
        SlabInsertsYesterday.getInstance().loadPurchaseHistory(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
