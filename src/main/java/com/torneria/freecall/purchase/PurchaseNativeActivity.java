package com.torneria.freecall.purchase;

import android.os.Bundle;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.common.ui.CommonActivity;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The buy-credits screen: connects the billing helper and hosts PurchaseFragment, the product list.
 * Opened from Home (action 1008), the drawer, the toolbar credit badge and the second-number cards.
 */
public class PurchaseNativeActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setTranslucentStatusBar(getWindow(), true);
        WindowUiUtils.setLightStatusBar(getWindow(), false);
        setContentView(R.layout.activity_native_purchase);
        // The page show time holds back the purchase reminder (PurchaseHelper.shouldShowPurchasePage).
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                .put(PurchaseConstants.KEY_PURCHASE_PAGE_LAST_SHOW_TS,
                        System.currentTimeMillis());
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().initialize(getApplicationContext(),
                new SizeSwahiliIncorrect_2.PurchaseUpdatesListener() {
                    @Override
                    public void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList) {
                    }

                    @Override
                    public void onBillingSetupFinished() {
                    }
                });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.purchase_fragment_container, new PurchaseFragment(),
                            PurchaseFragment.class.getSimpleName())
                    .commit();
        }
    }
}
