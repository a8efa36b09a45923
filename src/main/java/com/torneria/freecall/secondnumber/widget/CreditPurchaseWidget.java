/*
 * Wires three credit-purchase cards inside a parent view to a product list and to the purchase
 * screen. The constructor binds the views, registers a LiveData observer scoped to the fragment,
 * then asks SlabInsertsYesterday to load products with the application context. When the observed
 * list holds more than two products, the first two fill the two credit and price labels and the
 * ll_purchase_credit container is made visible. A tap on any card opens PurchaseNativeActivity.
 */
package com.torneria.freecall.secondnumber.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.purchase.PurchaseNativeActivity;
import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.bean.ProductOrderBean;
import com.torneria.freecall.purchase.viewmodel.ProductListViewModel;

import java.util.List;

public class CreditPurchaseWidget implements View.OnClickListener {

    /**
     * Fragment context captured at construction and reused by onClick to start the purchase
     * activity.
     */
    private Context context;
    private View firstCard;
    private View secondCard;
    private View thirdCard;
    private TextView firstCreditsText;
    private TextView secondCreditsText;
    private TextView firstPriceText;
    private TextView secondPriceText;
    private ProductOrderBean firstProduct;
    private ProductOrderBean secondProduct;

    /**
     * Hidden so the widget can only be built with a parent view and a fragment.
     */
    private CreditPurchaseWidget() {

    }

    public CreditPurchaseWidget(View parent, Fragment fragment) {
        context = fragment.getContext();
        // Views are bound before the observer is registered because onChanged writes straight into
        // these text fields.
        bindViews(parent);
        observeProducts(fragment);
        SlabInsertsYesterday.getInstance().loadProducts(context.getApplicationContext());

    }

    private void bindViews(View parent) {
        firstCard = parent.findViewById(R.id.purchase_credit_card1);
        secondCard = parent.findViewById(R.id.purchase_credit_card2);
        thirdCard = parent.findViewById(R.id.purchase_credit_card3);
        firstCreditsText = parent.findViewById(R.id.tv_credit_first);
        secondCreditsText = parent.findViewById(R.id.tv_credit_second);
        firstPriceText = parent.findViewById(R.id.tv_credit_first_price);
        secondPriceText = parent.findViewById(R.id.tv_credit_second_price);
        firstCard.setOnClickListener(this);
        secondCard.setOnClickListener(this);
        thirdCard.setOnClickListener(this);
    }

    private void observeProducts(Fragment fragment) {
        ProductListViewModel viewModel = ViewModelProviders.of(fragment).get(ProductListViewModel.class);

        viewModel.getProductBeansLiveData().observe(fragment, new Observer<List<ProductOrderBean>>() {
            @Override
            public void onChanged(List<ProductOrderBean> productOrderBeanResponse) {
                // Needs at least three entries even though only the first two are shown; a null
                // list or one of two or fewer leaves the labels and the visibility untouched.
                if (productOrderBeanResponse != null && productOrderBeanResponse.size() > 2) {
                    firstProduct = productOrderBeanResponse.get(0);
                    secondProduct = productOrderBeanResponse.get(1);
                    firstCreditsText.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(firstProduct.getCredits()));
                    secondCreditsText.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(secondProduct.getCredits()));
                    // The price is prefixed with a dollar sign, so a price of 4.99 renders as
                    // $4.99.
                    firstPriceText.setText(String.format("$%s", firstProduct.getPrice()));
                    secondPriceText.setText(String.format("$%s", secondProduct.getPrice()));
                    // Looks the container up through the fragment's root view, not the parent
                    // passed to the constructor.
                    fragment.getView().findViewById(R.id.ll_purchase_credit).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_credit_card1:
            case R.id.purchase_credit_card2:
            case R.id.purchase_credit_card3:
                // All three cards, including the third which shows no product data, open the same
                // screen.
                com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.PickSpecialBaselines(context, PurchaseNativeActivity.class);
                break;
        }
    }
}
