/*
 * Hosts the error-orders fragment inside the shared purchase layout. onCreate sets up the status
 * bar and inflates the layout. initView then records the current time under
 * KEY_PURCHASE_PAGE_LAST_SHOW_TS, which PurchaseHelper.shouldShowPurchasePage reads, and places a
 * fresh PurchaseErrorFragment in the container.
 */
package com.torneria.freecall.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.purchase.fragment.PurchaseErrorFragment;

import java.util.List;

public class PurchaseErrorOrdersActivity extends CommonActivity {

    private void initView() {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                .put(PurchaseConstants.KEY_PURCHASE_PAGE_LAST_SHOW_TS,
                        System.currentTimeMillis());

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.purchase_fragment_container, new PurchaseErrorFragment());
        // The list is read before commit, so on a first launch it is empty and no back-stack entry
        // is made. Back then leaves the activity instead of revealing an empty container.
        List<Fragment> fragmentList = fm.getFragments();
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
        setContentView(R.layout.activity_native_purchase);
        initView();
    }
}
