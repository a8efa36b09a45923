/*
 * Fills a grid from the view model's product list and starts a Play purchase for a tapped product.
 * BillingFlowHelper gets a set of result callbacks and a flow starter that hands the purchase to
 * BillingFlowHelper.startGooglePurchase. The callbacks refresh the balance and then either show
 * the success popup and reload the purchase history, or show the unpaid error bar.
 */
package com.torneria.freecall.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.torneria.freecall.R;
import com.torneria.freecall.common.SizeSwahiliIncorrect.BillingFlowHelper;
import com.torneria.freecall.common.billing.DestGatherRecovery_2;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.databinding.FragmentPurchaseMainBinding;
import com.torneria.freecall.purchase.adapter.PurchaseCardAdapter;
import com.torneria.freecall.purchase.bean.ProductOrderBean;
import com.torneria.freecall.purchase.viewmodel.ProductListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The product list of the buy-credits screen (pay/products). Tapping a product starts the Play
 * purchase; its token then goes to the server (pay/goo_iap), which credits the account, and the
 * purchase is consumed. A purchase that ends unpaid shows the error bar.
 */
public class PurchaseFragment extends Fragment {

    /**
     * Set to null in onDestroyView. showCredit and showError check for that, so a billing result
     * that arrives after the view is gone does nothing.
     */
    private FragmentPurchaseMainBinding binding;
    private PurchaseCardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid starts empty. It fills only when the view model's LiveData emits.
        adapter = new PurchaseCardAdapter(getContext(), new ArrayList<ProductOrderBean>());
        binding.purchaseGridView.setAdapter(adapter);
        binding.purchaseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A null item is ignored by buy.
                buy((ProductOrderBean) adapter.getItem(position));
            }
        });
        binding.closePurchaseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the result area finishes the whole host activity, not just this
                // fragment.
                requireActivity().finish();
            }
        });
        binding.imgPurchaseRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PurchaseOrdersActivity.class));
            }
        });
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides rlError and asks for the products again. The list arrives through
                // the same observer.
                binding.rlError.setVisibility(View.GONE);
                SlabInsertsYesterday.getInstance().loadProducts(getContext());
            }
        });
        // The balance shows at once, before any product or purchase result.
        showCredit();

        ProductListViewModel viewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
        // The observer is bound to the view's lifecycle, so it stops with the view. Each emission
        // replaces the grid's whole list.
        viewModel.getProductBeansLiveData().observe(getViewLifecycleOwner(), new Observer<List<ProductOrderBean>>() {
            @Override
            public void onChanged(List<ProductOrderBean> productOrderBeans) {
                adapter.setDataList(productOrderBeans);
                adapter.notifyDataSetChanged();
            }
        });
        SlabInsertsYesterday.getInstance().loadProducts(getContext());
    }

    private void showCredit() {
        if (binding == null) {
            return;
        }
        binding.tvCurrentCredit.setText(String.valueOf(
                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().AssetPhonesDecigrams()));
    }

    private void showError(boolean show) {
        if (binding == null) {
            return;
        }
        // This is a different bar from rlError, the one with the retry button. It is only for a
        // purchase that ends unpaid.
        binding.rlPurchaseErrorNotify.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            binding.tvError.setText(R.string.purchase_failed_unpaid);
        }
    }

    private void buy(final ProductOrderBean product) {
        if (product == null) {
            return;
        }
        // An error bar left over from an earlier attempt is hidden before the new purchase starts.
        showError(false);
        BillingFlowHelper.showGpPurchaseDialog(getActivity(), product.getProductId(), new SizeSwahiliIncorrect_2.SlabInsertsYesterday() {
            @Override
            public void IoEnabledExposures(int responseCode) {
                // The server has answered the token check; a credited account shows its new balance.
                showCredit();
            }

            @Override
            public void PickSpecialBaselines(int responseCode, String purchaseToken, DestGatherRecovery_2 purchaseDataObj) {
                showCredit();
                // The purchase history is refreshed, and the products stay as they are.
                SlabInsertsYesterday.getInstance().loadPurchaseHistory(getContext());
                // Credited and consumed: the success popup with the price paid and the credits.
                PurchaseHelper.showPurchaseSuccessPopup(getContext(), String.valueOf(product.getPrice()), product.getCredits());
            }

            // This result shows nothing and changes no state.
            @Override
            public void ChewaSymbolsDependency() {
            }

            @Override
            public void KiloTaggingCoalescing(int responseCode) {
                // Shows the unpaid message. The bar stays until the next purchase starts.
                showError(true);
            }
        }, new SizeSwahiliIncorrect_2.ParFieldsExpression() {
            @Override
            public void startFlow(String purchaseToken, String productId, SizeSwahiliIncorrect_2.SlabInsertsYesterday callback) {
                // The token, the product id and the same callbacks go straight on, so the results
                // land in the callbacks above.
                BillingFlowHelper.startGooglePurchase(purchaseToken, productId, callback);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed. The guards above rely on that null.
        binding = null;
    }
}
