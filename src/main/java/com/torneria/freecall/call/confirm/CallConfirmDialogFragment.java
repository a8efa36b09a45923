package com.torneria.freecall.call.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.databinding.DialogCallConfirmBinding;

/**
 * The call confirm dialog: the callee's number, region, rate, minutes and local time with the HD
 * switch (CallConfirmPresenter), then the caller-number list when the user owns numbers
 * (CallConfirmDialogHelper). The callee comes in the arguments under CallHelper.EXTRA_CALLEE.
 */
public class CallConfirmDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return DialogCallConfirmBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Callee callee = getArguments() == null ? null : (Callee) getArguments().getParcelable(CallHelper.EXTRA_CALLEE);
        if (callee == null || callee.contact == null || callee.contact.phoneNumber == null) {
            dismissAllowingStateLoss();
            return;
        }
        new CallConfirmPresenter(this, callee, view).initialize();
        new CallConfirmDialogHelper(this, callee, view).show();
    }
}
