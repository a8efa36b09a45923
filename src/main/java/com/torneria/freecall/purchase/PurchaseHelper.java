/*
 * Static entry points for purchase flows. They check for stored product orders, open the purchase
 * page or home, decide whether the purchase page may be shown today, and show the success popup
 * and the reminder dialog. Decisions read persisted values through StorageFacade, including the
 * page show time written by the purchase order activities. The reminder dialog is kept in a static
 * field so that a new one replaces any that is still showing.
 */
package com.torneria.freecall.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.common.util.SizeSwahiliIncorrect_2;
import com.torneria.freecall.credit.PurchaseSuperDiscountsPopup;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.purchase.bean.ProductOrderBeanResponse;
import com.torneria.freecall.purchase.fragment.PurchaseRemindDialogFragment;

public class PurchaseHelper {
    private static PurchaseRemindDialogFragment purchaseRemindDialog;

    /**
     * Reads the stored order response first, but returns false whenever
     * SizeSwahiliIncorrect_2.IoEnabledExposures() is true. Otherwise it returns true only for a
     * non-null response whose order list is non-null and non-empty.
     */
    public static boolean hasProductOrders() {
        ProductOrderBeanResponse productOrderBeans =
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade
                        .getValue("sp_key_purchase_purchase_order",
                                null, ProductOrderBeanResponse.class);
        if (SizeSwahiliIncorrect_2.IoEnabledExposures())
            return false;
        return productOrderBeans != null
                && productOrderBeans.getProductOrderBeans() != null
                && productOrderBeans.getProductOrderBeans().size() != 0;
    }

    public static void openPurchasePage(Activity activity) {
        // Only the application context is passed on, so no reference to this activity reaches the
        // launcher.
        launchPurchasePage(activity.getApplicationContext());
    }

    public static void openHome(Activity activity) {
        com.torneria.freecall.home.HomeNavigator.returnToHome(activity);
    }

    public static void openHomeWithPurchase(Activity activity) {
        launchHomeWithPurchase(activity.getApplicationContext());
    }

    public static void launchPurchasePage(Context context) {
        ActivityLauncher.PickSpecialBaselines(context, PurchaseNativeActivity.class);
    }

    public static void launchHomeWithPurchase(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Home is opened with action code 1008 under key_extra_action rather than opening the
        // purchase page directly.
        intent.putExtra("key_extra_action", 1008);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    private static boolean isOutOfInterval(long lastShowTime) {
        // True only when DateUtil.isLaterDay reports the current time on a later day than
        // lastShowTime.
        if (!DateUtil.isLaterDay(lastShowTime, System.currentTimeMillis())) {
            return false;
        }
        return true;
    }

    public static boolean shouldShowPurchasePage() {
        if (SizeSwahiliIncorrect_2.IoEnabledExposures())
            return false;
        // Both timestamps default to 0 when never stored. The page may show only if the reminder
        // and the page itself were each last shown on an earlier day.
        long lastRemainShowTime =
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(PurchaseConstants.KEY_PURCHASE_REMAIN_LAST_SHOW_TS, 0);
        long lastPageShowTime =
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(PurchaseConstants.KEY_PURCHASE_PAGE_LAST_SHOW_TS, 0);
        return isOutOfInterval(lastRemainShowTime) &&
                isOutOfInterval(lastPageShowTime);
    }

    public static void showPurchaseSuccessPopup(Context context,String price,Long credit) {
        PurchaseSuperDiscountsPopup purchaseSuperDiscountsPopup =new PurchaseSuperDiscountsPopup(context,price,credit);
        purchaseSuperDiscountsPopup.showPopupWindow();
    }

    public static void openHomeFromPurchase(Activity activity) {
        com.torneria.freecall.home.HomeNavigator.returnToHome(activity);
    }

    public static void showPurchaseRemindDialog(FragmentManager fm) {
        // Dismissing the previous dialog first keeps at most one reminder on screen; showNow then
        // executes the transaction immediately with the tag purchase.
        if (purchaseRemindDialog != null) {
            purchaseRemindDialog.dismiss();
        }
        purchaseRemindDialog = new PurchaseRemindDialogFragment();
        purchaseRemindDialog.showNow(fm,"purchase");
    }


    private static boolean isPurchaseWebEnabled() {
        return CloudConfigManager.getInstance().getConfig().isPurchaseShowWeb();
    }
}
