/*
 * Shows the result of a consecutive-day sign-in as a dialog, tracking the current instance in a
 * static field. showFeedDialog dismisses any earlier dialog and shows a new one. initView binds
 * the views, then initData fills the day list and reward text, then initBtn wires the listeners.
 * When RewardAdManager.SugarLevelsAggregate returns true, initBtn also switches the dialog into a
 * double-credit offer. In that mode the main button dismisses without the dismiss listener and
 * starts a rewarded ad flow for the day's credit; otherwise it just closes.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.torneria.freecall.ui.SignStatusListView;
import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2;

// feed 签到 dialog
public class CreditFeedResultDialog extends CommonBaseAnimationDialog implements View.OnClickListener {

    /**
     * Credit amount per streak day, indexed by mContinueDay; may be null.
     */
    private int[] mCreditList;
    /**
     * Index into mCreditList for the current day; an out-of-range value leaves the reward text and
     * button unchanged.
     */
    private int mContinueDay;
    private TextView mTvCreditDoubleMsg;
    private TextView mTvFeedGetIt;
    private View mClose;
    private TextView mTvCreditReward;
    private SignStatusListView mSignStatusListView;
    /**
     * Dialog currently shown, cleared on dismiss so the static helpers act only on a live one.
     */
    private static CreditFeedResultDialog mCreditFeedResultDialog;

    public static void dismissFeedDialog() {
        if (mCreditFeedResultDialog == null) {
            return;
        }
        mCreditFeedResultDialog.dismiss();
        mCreditFeedResultDialog = null;
    }

    @Override
    public void initOther() {

    }

    private void initBtn() {
        // The static field is cleared only while it still points to this dialog, so a late dismiss
        // of an older dialog cannot wipe a newer one's reference.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCreditFeedResultDialog == CreditFeedResultDialog.this) {
                    mCreditFeedResultDialog = null;
                }
                IoEnabledExposures_2.JouleFootersImmutable(mActivity, "ad_scenes_cat_feed", null);
            }
        });

        ChewaSymbolsDependency_2.LinesNotifyPerformed(mActivity, "ad_scenes_feed_reward");

        // A visible double message is the only marker of double mode; onClick reads that
        // visibility to choose between starting the ad flow and closing.
        if (RewardAdManager.SugarLevelsAggregate(mActivity)) {
            // Bounds guard example: with 7 credits, days 0 through 6 pass, while 7 or -1 skip the
            // update.
            if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >= 0) {
                mTvCreditReward.setText(mActivity.getResources().getString(R.string.credit_common_title, String.valueOf(mCreditList[mContinueDay])));
                mTvCreditDoubleMsg.setVisibility(View.VISIBLE);
                mTvFeedGetIt.setText(getContext().getResources().getString(R.string.dialog_double_credit_watch_now));
            }
        }

        mTvFeedGetIt.setOnClickListener(this);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Runs before initBtn, so the reward text is set even when the ad check fails.
     */
    private void initData() {
        mSignStatusListView.setCurrentSignDay(mContinueDay, mCreditList);
        if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >= 0) {
            mTvCreditReward.setText(mActivity.getResources().getString(R.string.credit_common_title, String.valueOf(mCreditList[mContinueDay])));
        }
    }

    public CreditFeedResultDialog(FragmentActivity activity, int[] data, int continueDay) {
        super(activity);
        this.mCreditList = data;
        this.mContinueDay = continueDay;
    }

    public static void showFeedDialog(final FragmentActivity activity, final int[] data, final int continueDay) {
        if (mCreditFeedResultDialog != null) {
            mCreditFeedResultDialog.dismiss();
            mCreditFeedResultDialog = null;
        }
        mCreditFeedResultDialog = new CreditFeedResultDialog(activity, data, continueDay);
        mCreditFeedResultDialog.show();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_feed_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_feed_root);
    }

    @Override
    public void initView() {
        mTvFeedGetIt = findViewById(R.id.tv_double_credit_get);
        mSignStatusListView = findViewById(R.id.signStatusList_new);
        mTvCreditDoubleMsg = findViewById(R.id.tv_credit_double_msg);
        mTvCreditReward = findViewById(R.id.tv_credit_result_credit);
        mClose = findViewById(R.id.iv_dialog_close);
        initData();
        initBtn();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_double_credit_get:
                if (mCreditList != null && mCreditList.length > mContinueDay && mContinueDay >= 0) {
                    if (mTvCreditDoubleMsg.getVisibility() == View.VISIBLE) {
                        if (mCreditFeedResultDialog == this) {
                            mCreditFeedResultDialog = null;
                        }
                        // The dismiss listener is removed first and the static field cleared by
                        // hand, so the onDismiss handler's call does not run before the rewarded
                        // ad request.
                        setOnDismissListener(null);
                        dismiss();
                        // The controller is built with today's credit amount, and its listener is
                        // handed to the ad request.
                        com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing.FeedRewardDialogController doubleRewardTask = new com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing.FeedRewardDialogController(mActivity, mCreditList[mContinueDay]);
                        RewardAdManager.LeaveVariantResolving(mActivity, "ad_scenes_feed_reward", null, doubleRewardTask.getListener());
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show() so the window exists; the dialog
        // then fills the screen with no decor padding.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }


}
