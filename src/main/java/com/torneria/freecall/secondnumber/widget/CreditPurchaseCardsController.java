/*
 * Drives the credit purchase cards inside a fragment's layout. It looks up three card views and
 * their labels, fills the first two cards from the product list published by ProductListViewModel,
 * and opens PurchaseNativeActivity when any card is tapped. The constructor binds the views before
 * it starts observing. It then calls loadProducts on the SlabInsertsYesterday singleton with the
 * application context.
 */
package com.torneria.freecall.secondnumber.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.PurchaseNativeActivity;
import com.torneria.freecall.purchase.bean.ProductOrderBean;
import com.torneria.freecall.purchase.viewmodel.ProductListViewModel;

import java.util.List;

public class CreditPurchaseCardsController implements View.OnClickListener {

    /**
     * The fragment's context, taken once at construction and used to launch the purchase screen.
     */
    private Context context;

    private View firstCard ;
    private View secondCard ;
    private View thirdCard ;

    private TextView firstCreditText;
    private TextView secondCreditText;

    private TextView firstPriceText;
    private TextView secondPriceText;

    /**
     * These are the products last shown on the cards; they are assigned and read only inside the
     * observer.
     */
    private ProductOrderBean firstProduct;
    private ProductOrderBean secondProduct;


    private CreditPurchaseCardsController() {

    }

    public CreditPurchaseCardsController(View view, Fragment fragment) {
        context = fragment.getContext();
        bindViews(view);
        // Views must already be bound here, because the observer can fire at once with an existing
        // value and write to the text views.
        loadProducts(fragment);
        SlabInsertsYesterday.getInstance().loadProducts(context.getApplicationContext());
    }

    private void loadProducts(Fragment fragment) {
        ProductListViewModel viewModel = ViewModelProviders.of(fragment).get(ProductListViewModel.class);
        // Using the fragment as lifecycle owner stops updates once the fragment is destroyed.
        viewModel.getProductBeansLiveData().observe(fragment, new Observer<List<ProductOrderBean>>() {
            @Override
            public void onChanged(List<ProductOrderBean> productOrderBeanList) {
                // The block runs only when more than two products exist; with three, for example,
                // items 0 and 1 fill the cards. A null, empty or two-item list leaves the section
                // unchanged.
                if (productOrderBeanList != null && productOrderBeanList.size() > 2) {

                    firstProduct = productOrderBeanList.get(0);

                    secondProduct = productOrderBeanList.get(1);

                    firstCreditText.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(firstProduct.getCredits()));
                    secondCreditText.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(secondProduct.getCredits()));

                    // The price gets a dollar prefix, so a price of 4.99 shows as "$4.99".
                    firstPriceText.setText(String.format("$%s", firstProduct.getPrice()));
                    secondPriceText.setText(String.format("$%s", secondProduct.getPrice()));

                    // The whole credit section is revealed only after the labels are filled.
                    // getView() is read here, so the fragment's view must exist when the update
                    // arrives.
                    fragment.getView().findViewById(R.id.ll_purchase_credit).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindViews(View view) {
        firstCard =  view.findViewById(R.id.purchase_credit_card1);
        secondCard = view.findViewById(R.id.purchase_credit_card2);
        thirdCard =  view.findViewById(R.id.purchase_credit_card3);

        firstCreditText = (TextView) view.findViewById(R.id.tv_credit_first);
        secondCreditText = (TextView) view.findViewById(R.id.tv_credit_second);

        firstPriceText = (TextView) view.findViewById(R.id.tv_credit_first_price);
        secondPriceText = (TextView) view.findViewById(R.id.tv_credit_second_price);

        firstCard.setOnClickListener(this);
        secondCard.setOnClickListener(this);
        thirdCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three cards open the same purchase screen; the card id only selects which case runs.
        switch (v.getId()) {
            case R.id.purchase_credit_card1: {
                ActivityLauncher.PickSpecialBaselines(context, PurchaseNativeActivity.class);
            }break;
            case R.id.purchase_credit_card2: {
                ActivityLauncher.PickSpecialBaselines(context, PurchaseNativeActivity.class);
            }break;
            case R.id.purchase_credit_card3: {
                ActivityLauncher.PickSpecialBaselines(context, PurchaseNativeActivity.class);
            }break;
        }
    }
}
