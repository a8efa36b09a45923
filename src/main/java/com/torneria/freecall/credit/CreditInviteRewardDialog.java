/*
 * Shows a centred, full-width dialog with the credits earned from an invite, the invite code read
 * from storage, and a tap area that opens the invite flow. showInviteReward is the entry point: it
 * dismisses the dialog it showed before, so the static field tracks one dialog at a time.
 * setupContent runs the content steps. The dismiss listener clears the static field only if the
 * field still points at this instance.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;
import com.torneria.freecall.invite.InviteHelper;

public class CreditInviteRewardDialog extends BaseDialog {
    /**
     * The last dialog opened by showInviteReward. Because the field is static, it holds that
     * activity-bound dialog until it is dismissed or replaced.
     */
    private static CreditInviteRewardDialog currentInviteDialog;
    private long inviteReward;

    private TextView rewardInfoText;
    private TextView inviteCodeText;

    public CreditInviteRewardDialog(FragmentActivity context, long reward) {
        super(context);

        inviteReward = reward;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_credit;
    }

    @Override
    public void initViews() {
        rewardInfoText = (TextView) findViewById(R.id.tv_invited_reward_info);
        inviteCodeText = (TextView) findViewById(R.id.tv_code_invite_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check keeps a late dismiss of an older dialog from clearing the
                // reference to a newer one that showInviteReward has already stored.
                if (currentInviteDialog == CreditInviteRewardDialog.this) {
                    currentInviteDialog = null;
                }
            }
        });
    }

    @Override
    public void setupContent() {
        setCopyListener();
        onDataReady();
        fillData();
    }

    private void setCopyListener() {
        findViewById(R.id.copy_promo_code_relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the code area opens the invite flow with source "install_reward" and
                // then closes this dialog.
                InviteHelper.openInvite(activity, "install_reward");
                dismiss();
            }
        });
    }

    private void onDataReady() {
    }

    private void fillData() {
        // The reward is inserted as a plain number into credit_common_title, e.g. a reward of 500
        // is inserted as "500".
        rewardInfoText.setText(getContext().getResources().getString(R.string.credit_common_title, String.valueOf(inviteReward)));
        // When no invite code is stored under this key, the code text is set to an empty string.
        String inviteCode = StorageFacade.getString("sp_key_invite_install_by_invite_code", "");
        inviteCodeText.setText(inviteCode);
    }

    @Override
    public void show() {
        super.show();

        // Window attributes are changed after super.show(), once the window exists. Zero decor
        // padding lets the MATCH_PARENT width reach the window edges.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    public static void showInviteReward(FragmentActivity context, long reward) {
        // A dialog from an earlier call is closed first, so a repeat call replaces it instead of
        // stacking on top of it.
        if (currentInviteDialog != null) {
            currentInviteDialog.dismiss();
            currentInviteDialog = null;
        }
        currentInviteDialog = new CreditInviteRewardDialog(context, reward);
        currentInviteDialog.show();
    }
}
