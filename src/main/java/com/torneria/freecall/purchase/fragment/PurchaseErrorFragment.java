/*
 * Shows the host's unusual-order list and can close that host. The view is built through view
 * binding. onViewCreated wires a list adapter and a close button, then feeds the adapter from the
 * view model's unchecked-order LiveData. onDestroyView drops the binding.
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

import com.torneria.freecall.databinding.FragmentPurchaseUnusualOrdersBinding;
import com.torneria.freecall.purchase.adapter.UnusualOrderAdapter;
import com.torneria.freecall.purchase.bean.OrderUnCheckedBean;
import com.torneria.freecall.purchase.viewmodel.PurchaseOrderListViewModel;

import java.util.List;

/**
 * The unusual-order list of PurchaseErrorOrdersActivity: paid orders the server has not credited
 * yet, from the order view model's unchecked list.
 */
public class PurchaseErrorFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView. It is cleared there because the fragment
     * can outlive its view.
     */
    private FragmentPurchaseUnusualOrdersBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseUnusualOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final UnusualOrderAdapter adapter = new UnusualOrderAdapter(getContext());
        binding.recyclerUnusualOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerUnusualOrders.setAdapter(adapter);
        binding.closePurchaseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                requireActivity().finish();
            }
        });
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not the
        // instance the host activity would get from its own scope.
        PurchaseOrderListViewModel viewModel = new ViewModelProvider(this).get(PurchaseOrderListViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, and a
        // rebuilt view does not gain a second observer. Each delivered list goes straight to the
        // adapter.
        viewModel.getUnCheckedOrderLiveData().observe(getViewLifecycleOwner(), new Observer<List<OrderUnCheckedBean>>() {
            @Override
            public void onChanged(List<OrderUnCheckedBean> orderUnCheckedBeans) {
                adapter.setData(orderUnCheckedBeans);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
