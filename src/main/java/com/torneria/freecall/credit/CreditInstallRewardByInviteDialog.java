/*
 * Shows a dialog announcing the credit earned by installing through an invite code, tracking the
 * last created instance in a static field. The static show method dismisses any earlier instance
 * before showing a new one. initOther wires the buttons and fills the reward text using the view
 * bound in initView, so it relies on initView having run first. The invite button opens the invite
 * screen and closes the dialog. A scale-in animation plays once the dialog is shown.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.torneria.freecall.invite.InviteHelper;

/**
 * 说明：安装App通过邀请码安装获得奖励
 */
public class CreditInstallRewardByInviteDialog extends CommonBaseAnimationDialog {

    private TextView mTvInstallRewardByInvitedInfo;
    /**
     * Credit amount formatted into the common credit title string.
     */
    private long mRewardCredit;
    /**
     * Not cleared on dismiss; it is only replaced by the next static show call, which dismisses
     * the held instance first.
     */
    private static CreditInstallRewardByInviteDialog mCreditInstallRewardByInvitedDialog;

    public CreditInstallRewardByInviteDialog(FragmentActivity activity, long rewardCredit) {
        super(activity);
        this.mRewardCredit = rewardCredit;
    }

    private void initBtn() {
        findViewById(R.id.copy_promo_code_relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteHelper.openInvite(mActivity, "install_reward");
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    @Override
    public void initOther() {
        initBtn();
        initObserver();
        initData();
    }

    private void initObserver() {

    }

    private void initData() {
        mTvInstallRewardByInvitedInfo.setText(getContext().getResources().getString(R.string.credit_common_title, String.valueOf(mRewardCredit)));
        // After the reward is displayed, the invite-install key in storage is overwritten.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.EulerProductPredicates("sp_key_invite_install_by_invite_code", "");
    }

    @Override
    public void initView() {
        mTvInstallRewardByInvitedInfo = findViewById(R.id.tv_invited_reward_info);

    }

    public static void showCreditInstallRewardByInvitedDialog(FragmentActivity activity, long rewardCredit) {
        if (mCreditInstallRewardByInvitedDialog != null) {
            mCreditInstallRewardByInvitedDialog.dismiss();
            mCreditInstallRewardByInvitedDialog = null;
        }
        mCreditInstallRewardByInvitedDialog = new CreditInstallRewardByInviteDialog(activity, rewardCredit);
        mCreditInstallRewardByInvitedDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the animation from the show listener makes it play once the window is visible,
        // rather than while the dialog is still being created.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
            }
        });
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_invite_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    public void show() {
        // Attributes are applied after super.show() so the window exists; the dialog fills the
        // screen with no decor padding.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
