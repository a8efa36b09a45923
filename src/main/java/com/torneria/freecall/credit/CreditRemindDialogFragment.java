/*
 * Shows a non-cancelable reminder dialog with two actions: close it, or return to the home screen.
 * When the actions are bound, it logs an entrance event and stores the current time under the
 * purchase-remain timestamp key that CreditSignRemindDialog also writes. A tap on the get button
 * logs a second event before navigating home.
 */
package com.torneria.freecall.credit;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.common.report.biz.IapReporter;
import com.torneria.freecall.home.HomeNavigator;

public class CreditRemindDialogFragment extends BaseDialogFragment {
    public CreditRemindDialogFragment() {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the two buttons close it.
        setCancelable(false);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, which is why it happens
        // here. The transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_credit_remind, container, false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Window params and button listeners are set here, after the view exists, because they
        // need the dialog's window and getView.
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
        bindActions();
    }
    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
    private void bindActions() {
        TextView remindClose = getView().findViewById(R.id.tv_credit_remind_close);
        remindClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getView().findViewById(R.id.tv_credit_remind_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap logs codes 3 and 1, while binding the actions logs 3 and 0.
                IapReporter.logEntranceAction(getContext(), 3, 1);
                HomeNavigator.returnToHome(getActivity());
                dismiss();
            }
        });
        initData();
        IapReporter.logEntranceAction(getContext(), 3, 0);
    }
    private void initData() {
        // Stores the time this reminder was shown, in milliseconds since the epoch.
        StorageFacade.put("sp_key_purchase_purchase_remain_last_show_ts", System.currentTimeMillis());
    }
}
