/*
 * Shows a dialog from a layout with two buttons. "get" closes the dialog and then, if it is still
 * attached to an activity, passes that activity to CreditDialogManager.EulerProductPredicates.
 * "deny" only closes it.
 */
package com.torneria.freecall.luckycard.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;

/**
 * 幸运卡片积分不足对话框: the balance is below the round's cost; "get" opens the credit page to
 * earn more, "deny" just closes.
 */
public class LuckyCardCreditLimitDialogFragment extends BaseInitDialogFragment {

    /**
     * Each call shows a new instance under the same fixed tag.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        new LuckyCardCreditLimitDialogFragment().show(fragmentManager, "luckyCardCreditLimitDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_card_credit_limit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an inflated view no listeners are set, and neither button reacts.
        if (getView() == null) return;
        getView().findViewById(R.id.tv_lucky_card_dialog_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed first, so the activity is checked again before it is
                // handed on.
                if (getActivity() != null) {
                    CreditDialogManager.EulerProductPredicates(getActivity());
                }
            }
        });
        getView().findViewById(R.id.tv_lucky_card_dialog_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
