/*
 * Shows a full-screen credit result popup built from a CreditDialogConfig. When the config allows
 * doubling and a rewarded ad is ready, the main button closes the dialog and plays a rewarded ad
 * whose result goes to a RewardDialogController. Otherwise the button runs the config's own click
 * listener or just closes the dialog. On dismissal, the config's dismiss listener runs if it has
 * one; if not, a full-screen ad is shown for the play-clean scene. setupContent fills the content
 * and expects initViews to have found the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.PickSpecialBaselines.KiloTaggingCoalescing.RewardDialogController;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;

public class CreditResultDialog extends BaseDialog {
    private CreditDialogConfig resultInfo;

    private TextView doubleButton;
    private TextView doubleMsgText;
    private LinearLayout tipsLayout;
    private LinearLayout creditLayout;

    private ImageView singleIcon;
    private TextView creditText;
    private View closeView;

    public CreditResultDialog(FragmentActivity context, @NonNull CreditDialogConfig resultInfo) {
        super(context);

        this.resultInfo = resultInfo;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_result_root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_result_credit_package;
    }

    @Override
    public void initViews() {
        doubleButton = (TextView) findViewById(R.id.tv_double_credit_get);
        doubleMsgText = (TextView) findViewById(R.id.tv_credit_double_msg);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_credit_result_tips);
        singleIcon = (ImageView) findViewById(R.id.ic_credit_result_single1);
        creditText = (TextView) findViewById(R.id.tv_credit_result_credit);
        creditLayout = (LinearLayout) findViewById(R.id.ll_credit_show_credit);
        closeView = findViewById(R.id.iv_dialog_close);
    }

    @Override
    public void setupContent() {
        if (resultInfo == null) {
            dismiss();
            return;
        }
        setupButtons();

        // The tips block is shown or hidden only by the config flag.
        if (resultInfo.isCanShowTips()) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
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
    }

    private void setupButtons() {
        // An ad request event is logged every time the buttons are set up, whether or not the
        // double option is offered.
        AdEventLogger.logAdRequest(activity, "ad_scenes_play_clean_reward");
        // Set before any click handler can call dismiss, so every close path finds a listener in
        // place.
        setupDismissListener();

        creditText.setText(activity.getResources().getString(R.string.credit_common_title, resultInfo.getCreditStr()));
        // Doubling is offered only when the config flag and the rewarded ad helper both agree. For
        // example, isCanShowDouble true with no ad available gives the plain button.
        if (resultInfo.isCanShowDouble() && AdCatRewardHelper.isAvailable(activity)) {
            doubleMsgText.setVisibility(View.VISIBLE);
            doubleButton.setText(getContext().getResources().getString(R.string.dialog_double_credit_watch_now));
            doubleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on tap because the ad may have stopped being available since
                    // setup. In that case the tap only closes the dialog.
                    if (resultInfo.isCanShowDouble() && AdCatRewardHelper.isAvailable(activity)) {
                        // Removing the dismiss listener first stops the config's listener or the
                        // full-screen ad from running when the dialog closes for the rewarded ad.
                        setOnDismissListener(null);
                        dismiss();
                        // The current credit amount goes to the controller, and the controller's
                        // listener is handed to the rewarded ad call.
                        RewardDialogController presenter = new RewardDialogController(activity, resultInfo.getCurrentCredit());
                        com.telsavio.handler.DestGatherRecovery.RewardAdManager.LeaveVariantResolving(activity, "ad_scenes_play_clean_reward", null, presenter.getListener());
                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            doubleMsgText.setVisibility(View.GONE);
            // Without the double option, a click listener supplied by the config takes over the
            // button. If the config has none, the button just closes the dialog.
            if (resultInfo.getBtnOnClickListener() != null) {
                doubleButton.setOnClickListener(resultInfo.getBtnOnClickListener());
            } else {
                doubleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupDismissListener() {
        // When AnonWeeklyNeighbour returns a listener, that listener replaces the default. The
        // default shows a full-screen ad for "ad_scenes_play_clean".
        if (resultInfo.AnonWeeklyNeighbour() == null) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AdCatFullHelper.showAdWithScene(activity, "ad_scenes_play_clean");
                }
            });
        } else {
            setOnDismissListener(resultInfo.AnonWeeklyNeighbour());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Width and height are both MATCH_PARENT here. The attributes are applied after
        // super.show() so the window exists.
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
}
