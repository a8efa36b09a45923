/*
 * Builds the popup's whole view in the constructor and shows it only in showPopupWindow, centred
 * over the activity's decor view and covering the screen.
 */
package com.torneria.freecall.credit;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torneria.freecall.databinding.PopupPurchaseStatusBinding;

/**
 * The success popup after a credit purchase (PurchaseHelper.showPurchaseSuccessPopup): the price
 * paid and the credits added, closed by its done button.
 */
public class PurchaseSuperDiscountsPopup {

    private final Context context;
    private final PopupWindow popupWindow;

    public PurchaseSuperDiscountsPopup(Context context, String price, Long credit) {
        this.context = context;
        PopupPurchaseStatusBinding binding = PopupPurchaseStatusBinding.inflate(LayoutInflater.from(context));
        binding.tvPurchasePayment.setText(price);
        // String.valueOf on a null Long prints "null".
        binding.tvPurchaseType.setText(String.valueOf(credit));
        // Focusable, so the popup takes key input, such as back, away from the window below it.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        binding.tvPurchaseDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void showPopupWindow() {
        // A context that is not an Activity has no window to anchor to, so nothing is shown.
        if (context instanceof Activity) {
            View anchor = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
