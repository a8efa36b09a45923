package com.torneria.freecall.credit;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;

/**
 * The big-reward variant of the credit result (CreditDialogManager shows it instead of
 * CreditResultDialog when the reward may be shared): offers a Facebook share of the invite link,
 * whose completion the share helper rewards with an event reward of 200 credits. It uses the
 * result dialog's layout: the message line carries the offer and the action button shares.
 */
public class CreditShareDialog extends BaseDialog {
    private static final int SHARE_REWARD = 200;

    private TextView infoText;
    private View shareButton;
    private View closeView;

    public CreditShareDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_result_credit_package;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_result_root);
    }

    @Override
    public void initViews() {
        infoText = findViewById(R.id.tv_credit_double_msg);
        shareButton = findViewById(R.id.tv_double_credit_get);
        closeView = findViewById(R.id.iv_dialog_close);
    }

    @Override
    public void setupContent() {
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(activity.getResources().getString(R.string.credit_share_info, String.valueOf(SHARE_REWARD)));
        ((TextView) shareButton).setText(R.string.invite_friends_via_facebook);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.torneria.freecall.credit.LinesNotifyPerformed.KiloTaggingCoalescing_2()
                        .IoEnabledExposures(activity, "credit_share", "credit_share", 0);
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
