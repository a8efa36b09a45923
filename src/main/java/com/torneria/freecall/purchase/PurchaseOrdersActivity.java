/*
 * Shows purchase history in the shared purchase layout. It marks the purchase page as shown now
 * under KEY_PURCHASE_PAGE_LAST_SHOW_TS, which PurchaseHelper.shouldShowPurchasePage compares
 * against the current day, then replaces the container with a new PurchaseHistoryFragment.
 */
package com.torneria.freecall.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.purchase.fragment.PurchaseHistoryFragment;

import java.util.List;

public class PurchaseOrdersActivity extends CommonActivity {

    private void initView() {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                .put(PurchaseConstants.KEY_PURCHASE_PAGE_LAST_SHOW_TS,
                        System.currentTimeMillis());

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.purchase_fragment_container, new PurchaseHistoryFragment());
        List<Fragment> fragmentList = fm.getFragments();
        // The replacement goes on the back stack only when fragments already exist, such as ones
        // restored after recreation.
        if (fragmentList.size() != 0) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setTranslucentStatusBar(getWindow(), true);
        WindowUiUtils.setLightStatusBar(getWindow(), false);
        // Must come before initView, because the transaction targets
        // R.id.purchase_fragment_container, which exists only once this layout is set.
        setContentView(R.layout.activity_native_purchase);
        initView();
    }
}
